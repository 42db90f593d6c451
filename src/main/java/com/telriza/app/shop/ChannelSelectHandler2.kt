/*
 * Handles a channel choice by clearing channelState, then launching SubmitOrderCoroutine in scope
 * with the context, repository, order response, chosen channel and navigator.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChannelSelectHandler2(
    val scope: CoroutineScope,
    val channelState: MutableState<String?>,
    val context: Context,
    val api: LuopanRepository,
    val mutableList: MallOrderCreateResponse,
    val navigator: NavActions
) : (String) -> Unit {
    override fun invoke(ch: String) {
        // The state is cleared before the launch, so it is already null while submission is still
        // running.
        channelState.value = null
        scope.launch(block = SubmitOrderCoroutine(context, api, mutableList, ch, navigator))
    }
}
