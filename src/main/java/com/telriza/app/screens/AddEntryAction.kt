/*
 * Invoked with a name, category and subcategory, this callable launches a coroutine in the given
 * scope that saves a project through saveProjectCoroutine, passing the context plus the list,
 * selection and tab states for it to update.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.ProjectDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddEntryAction(
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val context: Context,
    private val itemsState: MutableState<List<ProjectDto>>,
    private val selectedState: MutableState<SelectionState?>,
    private val tabState: MutableIntState,
) : (String, String, String) -> Unit {
    override fun invoke(name: String, cat: String, sub: String) {
        scope.launch {
            // The arguments are reordered here: the callee takes category and subcategory before
            // the name.
            saveProjectCoroutine(repo, cat, sub, name,
                context, itemsState, selectedState, tabState)
        }
    }
}
