package com.telriza.app.luopanapi

/**
 * 项目作用域与当前排盘详情的应用内共享状态。
 */
object ProjectContext {
    /** 当前项目名；"" = 未在项目内 */
    var scopeName: String = ""
        private set
    /** 当前项目 id（0 = 无） */
    var projectId: Long = 0
        private set
    /** 当前排盘详情 */
    var detail: PaipanDto? = null

    /** 设置当前项目名与 id */
    fun setScope(name: String, id: Long) {
        // This is the only writer of scopeName and projectId, since both setters are private.
        // Detail is left untouched.
        scopeName = name
        projectId = id
    }
}
