/*
 * Callback for a finished note edit: it clears the note draft synchronously, then launches
 * `saveNoteAction` in the supplied scope with the repository, building, new text, navigator and
 * note state.
 */
package com.telriza.app.screens

import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NoteEditHandler(
    private val scope: CoroutineScope,
    private val noteDraft: androidx.compose.runtime.MutableState<String?>,
    private val api: LuopanRepository,
    private val repository: BuildingDto,
    private val navigator: androidx.compose.runtime.MutableIntState,
    private val noteState: androidx.compose.runtime.MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(newNote: String) {
        // The draft is cleared before the launched save runs.
        noteDraft.value = null
        scope.launch {
            saveNoteAction(api, repository, newNote, navigator, noteState)
        }
    }
}
