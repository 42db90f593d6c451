/*
 * Takes a chosen reason, hides the dialog and launches a return-request job with the reason,
 * repository, context, scope and three untyped states. The dialog closes at once, before the job
 * runs, so closing never waits on it.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelReasonHandler(
    private val scope: CoroutineScope,
    private val visibleState: MutableState<Boolean>,
    private val repository: LuopanRepository,
    private val context: Context,
    private val stateA: MutableState<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: MutableState<Any?>
) : (String) -> Unit {
    override fun invoke(reason: String) {
        visibleState.value = false
        scope.launch {
            SubmitReturnRequestJob(repository, reason, context, scope, stateA, stateB, stateC)
        }
    }
}
