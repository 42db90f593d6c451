/*
 * Loads shop home data through repo.callWithRetry and stores it both in data and in
 * ShopState.homeCache.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

internal suspend fun loadShopHome(
    repo: ShopRepository,
    error: MutableState<Boolean>,
    data: MutableState<ShopHomeData?>,
    loading: MutableState<Boolean>,
) {
    error.value = false
    // The spinner shows only on the first load; a refresh keeps the old data visible.
    if (data.value == null) loading.value = true
    val res = repo.callWithRetry { LuopanFactory.retrofit.HomeCoroutine(token = repo.currentToken) }
    if (res.isSuccess) {
        data.value = res.data
        ShopState.homeCache = res.data
    } else if (data.value == null) {
        error.value = true
    }
    loading.value = false
}
