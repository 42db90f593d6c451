/*
 * A callable that takes an edited body text, clears busyState, and then saves the body through
 * SaveRecordBodyAction in a coroutine on the given scope.
 */
package com.telriza.app.ui2

import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.PiClient
import kotlinx.coroutines.launch

internal class AiBodyUpdater(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val busyState: androidx.compose.runtime.MutableState<String?>,
    private val repository: LuopanRepository,
    private val client: PiClient,
    private val sessionId: String,
    private val textState: androidx.compose.runtime.MutableIntState,
    private val errorState: androidx.compose.runtime.MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(newBody: String) {
        busyState.value = null
        // The save runs in a launched coroutine, so invoke returns before it finishes and
        // busyState is already null during the save.
        scope.launch { SaveRecordBodyAction(repository, client, sessionId, newBody, textState, errorState)() }
    }
}
