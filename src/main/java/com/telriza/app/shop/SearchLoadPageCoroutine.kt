/*
 * Fetches one page of 20 search results for the submitted keyword into items.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Paged search loader. A response whose keyword no longer matches the submitted one
 * is thrown away.
 */
internal suspend fun SearchLoadPageCoroutine(p: Int, repo: ShopRepository, items: SnapshotStateList<ShopProductCard>, submitted: MutableState<String>, loading: MutableState<Boolean>, error: MutableState<Boolean>, loadingMore: MutableState<Boolean>, page: MutableIntState, totalPage: MutableIntState) {
    val kw = submitted.value
    // Page 1 shows full loading and clears the old error; later pages only set loadingMore.
    if (p == 1) { loading.value = true; error.value = false } else loadingMore.value = true
    val m = repo.callWithRetry { ShopSearchContinuation(repo, kw, p, 20) }
    // If the keyword changed during the call, nothing is updated, not even the loading flags.
    if (kw != submitted.value) return
    val data = m.data
    if (m.isSuccess && data != null) {
        // Old results are cleared only once page 1 succeeds; a failed later page sets no error.
        if (p == 1) items.clear()
        items.addAll(data.list); page.intValue = data.page; totalPage.intValue = data.totalPage
    } else if (p == 1) error.value = true
    loading.value = false; loadingMore.value = false
}
