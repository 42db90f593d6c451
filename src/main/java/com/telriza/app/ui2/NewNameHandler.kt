/*
 * NewNameHandler receives a name from a dialog and starts saving it. It clears the error state,
 * then launches SaveCategoryCoroutine in the given scope with the edit flag, the repository, the
 * name and the four states, and returns right away.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NewNameHandler(
    private val scope: CoroutineScope,
    private val errorState: MutableState<String?>,
    private val editMode: Boolean,
    private val target: LuopanRepository,
    private val nameState: MutableState<Any?>,
    private val pointsState: MutableState<Any?>,
    private val slopeState: MutableState<Any?>,
    private val dialogState: MutableState<Any?>,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val name = o as String
        // The error is cleared before launching, so a stale message disappears while the coroutine
        // is still running.
        errorState.value = null
        scope.launch(
            block = SaveCategoryCoroutine(
                editMode, target, name, nameState, pointsState, slopeState, dialogState
            )
        )
        return Unit
    }
}
