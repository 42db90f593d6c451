/*
 * Defers the offline-books request for bookId and since until the returned lambda runs.
 */
package com.telriza.app.dianji

internal fun downloadOfflineFetch(repo: DianjiRepository, bookId: Int, since: String): suspend () -> Any? =
    { repo.api.getOfflineBooks(bookId, since) }
