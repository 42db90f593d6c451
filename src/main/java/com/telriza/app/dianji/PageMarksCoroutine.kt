package com.telriza.app.dianji

/** 按书与篇拉取划选区段列表。 */
suspend fun pageMarks(repo: DianjiRepository, bookId: Int, pieceId: Int): List<DjMarkSegment> = repo.api.getMarksByPage(bookId, pieceId)
