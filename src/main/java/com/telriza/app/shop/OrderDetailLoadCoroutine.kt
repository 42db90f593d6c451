/*
 * Loads one mall order's detail into Compose state, with loading and error flags raised and
 * cleared around the request.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.MallOrderDetailCoroutine

suspend fun loadOrderDetail(
    repo: LuopanRepository,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    detailState: MutableState<MallOrderDetail?>
) {
    loadingState.value = true
    errorState.value = false
    // The order id is read from ShopState, so it must be set before this runs.
    val result = repo.callWwwFallback(MallOrderDetailCoroutine(repo, ShopState.orderId))
    // Success needs both code 200 and non-null data; otherwise only the error flag is set, and the
    // previous detail stays in place.
    if (result.code == 200 && result.data != null) {
        detailState.value = result.data
    } else {
        errorState.value = true
    }
    loadingState.value = false
}
