/*
 * Sends one untyped argument to one of three coroutine jobs, chosen by the fixed kind code. This
 * lets a single callback type serve several UI actions. Each branch casts the argument to the type
 * its job needs and launches the job in the shared scope. The job also receives the repository,
 * the context, the message state and the target and extra values.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.BatchMoveCoroutine
import com.telriza.app.screens.SaveBioAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ActionDispatcher(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val repository: LuopanRepository,
    private val loadingState: MutableState<Boolean>,
    private val messageState: MutableState<String?>,
    private val target: Any?,
    private val extra: Any?,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 clears the loading flag itself before launching and gives its job no
                // loading state. A wrong argument type throws here, before anything is launched.
                val intValue = arg as Int
                loadingState.value = false
                scope.launch {
                    SubmitReviewJob(repository, intValue, context, scope, messageState, target, extra)
                }
            }

            1 -> {
                val text = arg as String
                scope.launch {
                    SaveBioAction(repository, text, loadingState, messageState, target, extra, context)
                }
            }

            else -> {
                val longValue = arg as Long
                scope.launch {
                    BatchMoveCoroutine(
                        repository, target, longValue, context, loadingState, messageState,
                        extra as u0.k0_2
                    )
                }
            }
        }
    }
}
