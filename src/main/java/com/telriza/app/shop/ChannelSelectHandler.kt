/*
 * Acts as a callback that takes a channel string: it clears the chosen pay channel and starts
 * LoadOrdersCoroutine in the given scope. That call gets both order lists, the repository, the
 * loading and error states, and the new channel.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelSelectHandler(
    val first: SnapshotStateList<MallOrder>, val second: SnapshotStateList<MallOrder>, val scope: CoroutineScope,
    val context: Context,
    val repo: LuopanRepository,
    val payChannel: MallOrder,
    val channelState: MutableState<PayChannel?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<String?>,
)  : (String) ->  Unit{
    override fun invoke(ch: String) {
        // This is cleared before the launch, so the old channel is gone as soon as the user picks
        // a new one. The reload then finishes later.
        channelState.value = null
        scope.launch {
            LoadOrdersCoroutine(first, second, scope, context, repo, payChannel, ch, loadingState, errorState)
        }
    }


}
