package com.telriza.app.dianji

/** Searches the classics; results are fetched 20 per page. */
internal suspend fun dianjiSearch(
    repo: DianjiRepository,
    kw: String,
    scope: SearchScope,
    bookId: Int?,
    volumeId: Int?,
    page: Int,
): Any? = repo.api.searchBooks(kw, scope.wire, bookId, volumeId, page, 20)
