/*
 * Works as a callback that takes a name, clears the shared name state at once, then launches
 * RemoveEntryAction for that name in the given scope, passing the enabled flag, the repository and
 * the three extra states through unchanged.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 清空 nameState，再在 coroutineScope 中对给定名字启动 RemoveEntryAction。
 */
class SubmitNameAction(
    private val coroutineScope: CoroutineScope,
    private val nameState: MutableState<String?>,
    private val enabled: Boolean,
    private val luopanConfig: LuopanRepository,
    private val stateE: MutableState<String>,
    private val stateF: MutableIntState,
    private val stateG: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // Cleared before the launch, so observers see null right away even though the removal work
        // runs later in the coroutine.
        nameState.value = null
        coroutineScope.launch {
            RemoveEntryAction(
                enabled = enabled,
                luopan = luopanConfig,
                name = name,
                stateE = stateE,
                stateF = stateF,
                stateG = stateG,
            )()
        }
    }
}
