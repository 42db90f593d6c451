package com.telriza.app.dianji

// 空白关键字按 null 传给接口
internal fun listPageFetch(repo: DianjiRepository, cate: Int?, kw: String?, page: Int, pageSize: Int): suspend () -> Any? =
    {
        repo.api.listBooks(cate, kw?.takeIf { it.isNotBlank() }, page, pageSize)
    }
