/*
 * Loads page p of a category into shared Compose state. Page 1 sets loading and clears error;
 * later pages set loadingMore. The repository is then called with retry, using the selected
 * sub-category, sort key and page size 20. On success, page 1 replaces items and subs, later pages
 * append, and page and totalPage are updated.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun loadPage(
    p: Int, repo: ShopRepository, catId: Int,
    items: SnapshotStateList<ShopProductCard>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    subId: MutableState<Int?>,
    sortIdx: MutableIntState,
    subs: MutableState<List<ShopSub>>,
    page: MutableIntState,
    totalPage: MutableIntState
) {
    if (p == 1) {
        loading.value = true
        error.value = false
    } else {
        loadingMore.value = true
    }
    val value = subId.value
    val sort = getSorts()
    val pair = sort[sortIdx.intValue]
    // The second element of the chosen sort pair becomes the request's sort key.
    val sortKey = pair.second as String
    val cond = repo.callWithRetry(CategoryPageCoroutine(repo, catId, value, null, sortKey, p, 20,))

    val isSuccess = cond.isSuccess
    if (isSuccess && cond.data != null) {
        val data = cond.data!!
        if (p == 1) {
            items.clear()
            subs.value = data.subs
        }
        items.addAll(data.list)
        page.intValue = data.page
        totalPage.intValue = data.totalPage
    } else if (p == 1) {
        error.value = true
    }
    // Both flags are cleared on every path, whether the call succeeded or failed.
    loading.value = false
    loadingMore.value = false
}
