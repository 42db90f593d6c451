/*
 * Loads tracking for ShopState's current order into caller-owned Compose states for loading, error
 * and result.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository

internal suspend fun loadOrderTracking(
    repo: LuopanRepository,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    errMsg: MutableState<String>,
    tracking: MutableState<MallTracking?>,
) {
    loading.value = true
    error.value = false
    errMsg.value = ""
    val orderId = ShopState.orderId
    val rb = repo.callWwwFallback { api -> api.mallGetOrderTracking(orderId) }
    // Needs both code 200 and non-null data; on failure, tracking keeps its old value and errMsg
    // takes the server message.
    if (rb.code == 200 && rb.data != null) {
        tracking.value = rb.data
    } else {
        error.value = true
        errMsg.value = rb.message
    }
    loading.value = false
}
