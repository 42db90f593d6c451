/*
 * Acts as a single callback with two modes, fixed by which secondary constructor built it. Mode 0
 * receives a LazyListScope and emits the shop home list in order: a header, one ad or
 * featured-products block, an optional banner strip, a section header, product rows in pairs and
 * an empty hint. Mode 1 receives an index into items, stores that string in the first state and
 * resets the other seven states. The same fields hold differently typed values in each mode, so
 * each branch casts them to what its own constructor passed.
 */
package com.telriza.app.shop

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ProductListBuilder private constructor(
    val kind: Int,
    val items: List<Any?>,
    val productIdState: MutableState<*>,
    val selectionState: MutableState<*>,
    val quantityState: MutableState<*>,
    val banners: Any?,
    val navigator: Any?,
    val scope: Any?,
    val repo: Any?,
) : (Any?) -> Unit {

    /**
     * Mode 0: the ad state sits in the productIdState slot, while banners, nav, scope and repo are
     * stored as plain values.
     */
    constructor(
        items: List<Any?>,
        banners: List<Any?>,
        nav: NavActions,
        adState: MutableState<HomeAdDto?>,
        scope: CoroutineScope,
        repo: LuopanRepository,
        selectionState: MutableState<*>,
        quantityState: MutableState<*>,
    ) : this(0, items, adState, selectionState, quantityState, banners, nav, scope, repo)

    /**
     * Mode 1: every slot after items is a MutableState that the index callback writes.
     */
    constructor(
        items: List<Any?>,
        productIdState: MutableState<*>,
        selectionState: MutableState<*>,
        quantityState: MutableState<*>,
        banners: MutableState<*>,
        navigator: MutableState<*>,
        scope: MutableState<*>,
        repo: MutableState<*>,
    ) : this(1, items, productIdState, selectionState, quantityState, banners, navigator, scope, repo)

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val list = o as LazyListScope
                val nav = navigator as NavActions
                list.item { ShopHomeHeader(nav) }
                val ad = productIdState.value as HomeAdDto?
                // 从广告链接里取 pid 参数，取不到时为 0
                val url = ad?.url
                val pid = if (url != null) {
                    // For a url containing "pid=42", group 1 is "42", so pid is 42; only the first
                    // match is used.
                    Regex("pid=(\\d+)").find(url)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0
                } else {
                    0
                }
                val adScope = scope as CoroutineScope
                val quantity = quantityState
                val shopRepo = repo as LuopanRepository
                val selection = selectionState
                // The prefix check is case-sensitive. A coupon link takes precedence over the
                // plain ad card, and featured products show only when there is no ad.
                if (ad != null && ad.url?.startsWith("luopan://coupon", false) == true) {
                    list.item { CouponAdCard(ad, adScope, shopRepo, nav, pid, selection, quantity) }
                } else if (ad != null) {
                    list.item { ShopAdCard(ad, adScope, shopRepo, nav, quantity) }
                } else if (!items.isEmpty()) {
                    val products = items
                    list.item { FeaturedProducts(products, nav, quantity) }
                }
                val bannerList = banners as List<Any?>
                if (!bannerList.isEmpty()) {
                    list.item { BannerStrip(bannerList, nav) }
                }
                list.item { SectionHeader(nav) }
                // 每行两件商品
                val rows = items.chunked(2)
                // Five items give rows of sizes 2, 2 and 1, so three row items are emitted.
                list.items(rows.size) { index -> ProductRow(rows[index], nav, quantity) }
                if (items.isEmpty()) {
                    list.item { EmptyProductsHint() }
                }
            }
            else -> {
                val index = o as Int
                // Throws if index is outside items or if the element is not a String.
                val text = items[index] as String
                (productIdState as MutableState<String?>).value = text
                (selectionState as MutableState<Any?>).value = null
                val empty = emptyList<Any?>()
                (quantityState as MutableState<List<Any?>>).value = empty
                (banners as MutableState<List<Any?>>).value = empty
                (navigator as MutableState<Any?>).value = null
                (scope as MutableState<Any?>).value = null
                (repo as MutableState<Boolean>).value = false
            }
        }
    }
}
