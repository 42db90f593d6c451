/*
 * Fetches the DjDict envelope for an optional bookId directly from the api.
 */
package com.telriza.app.dianji

suspend fun DianjiRepository.dict(bookId: Int?): Envelope<DjDict> =
    api.getDict(bookId)
