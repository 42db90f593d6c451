/*
 * Saves an edited note through the repository with retry, then clears the saving flag and calls
 * onSaved on success or onClose on failure. When that success came from fixture data, it also
 * upserts a timestamped copy into the pending-marks list for the note's book and piece.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.MutableState

suspend fun saveNote(
    note: DjNote,
    repo: DianjiRepository,
    onSaved: () -> Unit,
    onClose: () -> Unit,
    textState: MutableState<String>,
    tagsState: MutableState<Set<String>>,
    savingState: MutableState<Boolean>,
) {
    val finalNote = note.copy(
        text = textState.value.trim(),
        tags = tagsState.value.toList(),
    )
    val res = repo.requestWithRetry { repo.api.createNote(finalNote) }
    if (res.isSuccess && repo.isLastFromFixture) {
        // 本地记录待同步笔记
        val now = System.currentTimeMillis() / 1000
        val localCommit = finalNote.copy(
            createdAt = now,
            updatedAt = now,
        )
        val k = DianjiPendingMarks.buildNoteKey(localCommit.bookId, localCommit.pieceId)
        val list = DianjiPendingMarks.notes(localCommit.bookId, localCommit.pieceId)
        // 按 id upsert;id=0 时用临时负 id 防冲突
        val realId = if (localCommit.id != 0) localCommit.id else minOf(-(System.currentTimeMillis() / 1000).toInt(), (list.minOfOrNull { it.id } ?: 0) - 1)
        val withId = localCommit.copy(id = realId)
        // Dropping any entry with the same id first turns the save into an upsert.
        val replaced = list.filter { it.id != withId.id }
        DianjiPendingMarks.saveList(k, replaced + withId)
    }
    savingState.value = false
    if (res.isSuccess) onSaved() else onClose()
}
