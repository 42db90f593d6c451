/*
 * Loads shop home data with retries and caches each success in ShopSessionState.homeCache; a
 * failed refresh keeps the shown data and sets no error.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

suspend fun LoadShopHomeJob(repo: ShopRepository, error: MutableState<Boolean>, data: MutableState<ShopHomeData?>, loading: MutableState<Boolean>) {
    error.value = false
    // The spinner appears only when no data exists yet.
    if (data.value == null) loading.value = true
    val result = repo.callWithRetry(HomeCoroutine(repo, null))
    if (result.isSuccess) {
        data.value = result.data as ShopHomeData
        ShopSessionState.homeCache = data.value
    } else if (data.value == null) {
        error.value = true
    }
    loading.value = false
}
