/*
 * Loads one page of products for a category and merges it into shared list and paging state. Page
 * 1 is a fresh load: it drives the full-screen loading and error flags, replaces the items and
 * refreshes the subcategory list. Later pages only toggle loadingMore and append to the items.
 */
package com.telriza.app.shop

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** 分页加载分类商品 action。 */
class LoadCategoryPageAction(
    private val page: Int,
    private val repo: ShopRepository,
    private val catId: Int,
    private val items: MutableList<ShopProductCard>,
    private val loadingDelegate: MutableState<Boolean>,
    private val errorDelegate: MutableState<Boolean>,
    private val loadingMoreDelegate: MutableState<Boolean>,
    private val subIdDelegate: MutableState<Int?>,
    private val sortIdxDelegate: MutableIntState,
    private val subsDelegate: MutableState<List<ShopSub>>,
    private val pageDelegate: MutableIntState,
    private val totalPageDelegate: MutableIntState,
) {
    suspend operator fun invoke() {
        if (page == 1) {
            loadingDelegate.value = true
            errorDelegate.value = false
        } else {
            loadingMoreDelegate.value = true
        }
        // The sort value is taken from sorts at sortIdx, so an index outside that table throws
        // before any request is made. Each page holds 20 items.
        var r: ShopResult<CategoryData?> = repo.callWithRetry(CategoryCoroutine(repo, catId, subId = subIdDelegate.value, sales = null, sort = sorts[sortIdxDelegate.intValue].second, page = page, pageSize = 20, platform = null))
        if (r.isSuccess() && r.data != null) {
            val cd = r.data!!
            if (page == 1) {
                items.clear()
                subsDelegate.value = cd.subs
            }
            items.addAll(cd.list)
            pageDelegate.intValue = cd.page
            totalPageDelegate.intValue = cd.totalPage
        } else if (page == 1) {
            errorDelegate.value = true
        }
        // Both loading flags are cleared after every completed call, whichever page was loaded.
        loadingDelegate.value = false
        loadingMoreDelegate.value = false
    }
}
