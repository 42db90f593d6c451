/*
 * Fetches tracking for the order id held in ShopSessionState, and reports the outcome through
 * Compose states. loading brackets the call, the error flag and message describe a failure, and t
 * receives the tracking data.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderTracking

object OrderTrackingLoader {
    suspend fun load(
        repo: LuopanRepository,
        loading: MutableState<Boolean>,
        error: MutableState<Boolean>,
        errMsg: MutableState<String>,
        t: MutableState<MallTracking?>,
    ) {
        loading.value = true
        // The error flag and message are reset here, so a retry does not show a stale failure
        // while it loads.
        error.value = false
        errMsg.value = ""
        val orderId = ShopSessionState.orderId
        val result = repo.callWww(MallOrderTracking(repo, orderId))
        // If the call fails or returns no data, t keeps its previous value and only the error flag
        // and message change.
        if (result.code == 200 && result.data != null) {
            t.value = result.data
        } else {
            error.value = true
            errMsg.value = result.message
        }
        loading.value = false
    }
}
