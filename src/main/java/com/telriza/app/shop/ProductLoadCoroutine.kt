/*
 * Loads the session's current product detail, first showing any cached copy, then refreshing it
 * from the repository with retries and updating the cache.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableState

internal class ProductLoadCoroutine(
    private val repo: ShopRepository,
    private val d: MutableState<ShopProductDetail?>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val notFound: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        ShopSessionState.detailCache[ShopSessionState.productId]?.let { d.value = it }
        // The spinner appears only when nothing is cached; otherwise the refresh runs silently.
        loading.value = d.value == null
        error.value = false
        notFound.value = false
        val r = repo.callWithRetry(ProductFetchContinuation(repo, ShopSessionState.productId, null))
        if (r.isSuccess && r.data != null) {
            d.value = r.data
            ShopSessionState.detailCache[ShopSessionState.productId] = r.data
        } else if (r.code == 200) {
            if (d.value == null) {
                notFound.value = true
            }
        } else if (d.value == null) {
            error.value = true
        }
        loading.value = false
    }
}
