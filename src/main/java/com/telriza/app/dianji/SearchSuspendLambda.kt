package com.telriza.app.dianji

/**
 * 按关键词在给定范围内搜索，可收窄到某书/卷；每页 20 条。
 */
suspend fun BookRepository.searchBooks(kw: String, scope: SearchScope, bookId: Int? = null, volumeId: Int? = null, page: Int) =
    dianjiDao().searchBooks(kw, scope.wire, bookId, volumeId, page, 20)
