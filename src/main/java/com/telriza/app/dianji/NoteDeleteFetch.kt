/*
 * Defers the delete request for note id until the returned lambda runs.
 */
package com.telriza.app.dianji

internal fun noteDeleteFetch(repo: DianjiRepository, id: Int): suspend () -> Any? =
    { repo.api.deleteNote(id) }
