package com.telriza.app.dianji

/** Blank keywords are sent as `null`. */
suspend fun DianjiRepository.list(
    cate: Int?,
    kw: String?,
    page: Int,
    pageSize: Int,
): Envelope<DjListPage> = api.getList(
    cate = cate,
    kw = kw?.takeIf { it.isNotBlank() },
    page = page,
    size = pageSize,
)
