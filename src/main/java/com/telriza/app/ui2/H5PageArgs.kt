package com.telriza.app.ui2

/**
 * 打开 H5 页前设置的地址与标题：setUrl / setTitle 先暂存，commit 后才成为 H5 页读取的 [currentUrl] / [currentTitle]。
 */
object H5PageArgs {
    private var pendingUrl = ""
    private var pendingTitle = ""
    var currentUrl = ""
        private set
    var currentTitle = ""
        private set

    fun setUrl(url: String) {
        pendingUrl = url
    }

    fun setTitle(title: String) {
        pendingTitle = title
    }

    fun commit() {
        currentUrl = pendingUrl
        currentTitle = pendingTitle
    }
}
