/*
 * Turns a submitted name into background work. The callback first clears the pending-name state,
 * then launches a DeleteEntryAction in the given scope, built from the new name and the shared
 * states.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Clears [nameState] and launches the save for the entered name in [scope]. */
class SaveNameAction(
    private val scope: CoroutineScope,
    private val nameState: MutableState<String?>,
    private val editable: Boolean,
    private val luopan: LuopanRepository,
    private val unitState: MutableState<Any?>,
    private val itemsState: MutableIntState,
    private val errorState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(newName: String) {
        // This is cleared synchronously, before the coroutine starts.
        nameState.value = null
        // launch does not wait, so invoke returns before the block finishes, and cancelling scope
        // cancels the work.
        scope.launch(
            block = DeleteEntryAction(
                editable = editable,
                luopan = luopan,
                newName = newName,
                unitState = unitState,
                itemsState = itemsState,
                errorState = errorState,
            ),
        )
    }
}
