/*
 * Shows any cached detail for ShopState.productId at once, then fetches it through the repository,
 * caching a success and raising a flag on failure.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

internal suspend fun loadShopProduct(
    repo: ShopRepository,
    detail: MutableState<ShopProductDetail?>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    notFound: MutableState<Boolean>,
): Unit {
    ShopState.detailCache[ShopState.productId]?.let { detail.value = it }
    loading.value = detail.value == null
    error.value = false
    notFound.value = false
    val r = repo.product(ShopState.productId)
    val d = r.data
    if (r.isSuccess && d != null) {
        detail.value = d
        ShopState.detailCache[ShopState.productId] = d
    } else if (r.code == 200) {
        if (detail.value == null) notFound.value = true
    } else {
        if (detail.value == null) error.value = true
    }
    loading.value = false
    return
}
