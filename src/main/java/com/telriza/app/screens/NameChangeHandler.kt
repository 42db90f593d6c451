/*
 * Callback for an entered name: it clears the error state, then launches applyNameChange with the
 * binding flag, repository and target building and project states.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NameChangeHandler(
    private val s: CoroutineScope, private val e: MutableState<String?>,
    private val bound: Boolean, private val r: LuopanRepository,
    private val targetBid: MutableState<Long>,
    private val targetProjId: MutableState<Long>,
    private val nameInput: MutableState<String>,
    private val targetBldName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The error is cleared before the launch, so a stale message disappears even before the
        // coroutine runs.
        e.value = null
        s.launch { applyNameChange(bound, r, name, targetBid, targetProjId, nameInput, targetBldName) }
    }
}
