/*
 * Serves as the save callback for a note dialog: it closes the dialog at once, then saves the new
 * note through the repository on the given scope. The local notes state changes only after a
 * successful save, and either outcome is reported with a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.SurveyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NoteSubmitHandler(
    val scope: CoroutineScope,
    val showDialog: MutableState<Boolean>,
    val repository: LuopanRepository,
    val api: SurveyDto,
    val context: Context,
    val notes: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newNote: String) {
        // The dialog closes before the save finishes, so after a failure the edit is gone and
        // notes keep their old value.
        showDialog.value = false
        scope.launch {
            // The note is saved under the survey's id.
            repository.updateNotes(api.id, newNote)
                .onSuccess {
                    notes.value = newNote
                    context.toast("已保存")
                }
                .onFailure { e ->
                    context.toast("保存失败: ${e.message}")
                }
        }
    }
}
