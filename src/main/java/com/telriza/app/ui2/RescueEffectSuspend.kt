/*
 * Reads the rescue state once when run, and if a toast is pending, shows its text and then passes
 * that toast's seq to the view model.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.State
import com.telriza.app.ui.RescueState
import com.telriza.app.ui.RtkViewModel
import kotlinx.coroutines.CoroutineScope

// Shows the pending rescue toast and hands its sequence number to the view model.
class RescueEffectSuspend(
    private val rescue: State<RescueState>,
    private val vm: RtkViewModel,
    private val ctx: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val toast = rescue.value.toast
        if (toast != null) {
            showToast(ctx, toast.value)
            // This runs only after showToast returns, with the seq of the toast just shown.
            vm.consumeRescueToast(toast.seq)
        }
    }
}
