/*
 * Loads one page of 20 search results for the keyword that was submitted when the run starts, and
 * writes the outcome into Compose state shared with the screen. Page 1 sets the main loading flag,
 * clears the error and replaces the list, while later pages set the loading-more flag and append.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Body of the `loadPage` coroutine launched by ShopSearchScreen.
 */
internal class ShopSearchPageLoadCoroutine(
    private val p: Int,
    private val repo: ShopRepository,
    private val items: SnapshotStateList<ShopProductCard>,
    private val submitted: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val loadingMore: MutableState<Boolean>,
    private val page: MutableIntState,
    private val totalPage: MutableIntState,
) {
    /** Loads page p for the submitted keyword; a result for a keyword that is no longer submitted is dropped. */
    suspend fun run() {
        val k = submitted.value
        if (p == 1) {
            loading.value = true
            error.value = false
        } else {
            loadingMore.value = true
        }
        val r = repo.callWithRetry(ShopSearchContinuation(repo, k, p, 20))
        // If the keyword changed while the request was in flight, the result is dropped and both
        // loading flags stay as they are until another run finishes.
        if (k != submitted.value) return
        if (r.succeeded && r.data != null) {
            val data = r.data!!
            if (p == 1) items.clear()
            items.addAll(data.list)
            page.intValue = data.page
            totalPage.intValue = data.totalPage
        } else if (p == 1) {
            error.value = true
        }
        loading.value = false
        loadingMore.value = false
    }
}
