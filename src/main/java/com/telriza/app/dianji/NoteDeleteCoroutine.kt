/*
 * Suspendable call that asks the repository API to delete one note by id.
 */
package com.telriza.app.dianji

class NoteDeleteCoroutine(
    private val repository: DianjiRepository, private val id: Int
) { suspend operator fun invoke() = repository.api.deleteNote(id) }
