/*
 * Builds the shop home list in a fixed order: navigation, at most one promotion slot, categories,
 * help, product rows of two, then a notice when there are no products. The promotion slot prefers
 * a coupon ad, then any other ad, then the featured products, so at most one of the three appears.
 * The ad state is read once per build, and the pid parsed from its link goes to the coupon item
 * together with the shared selection states.
 */
package com.telriza.app.shop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.CoroutineScope

private class ShopScreenContent(
    private val featured: List<ProductInfo>,
    private val categories: List<CategoryInfo>,
    private val navigation: NavigationActions,
    private val ad: MutableState<HomeAdDto?>,
    private val scope: CoroutineScope,
    private val repo: LuopanRepository,
    private val state1: MutableState<String>,
    private val state2: MutableState<ProductInfo?>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item { NavItemContent(navigation) }
        // Read once so the checks below and the item lambdas all see the same ad.
        val adValue = ad.value
        val actionUrl = adValue?.url
        // 链接里的 pid 参数，取不到时为 0
        val pid = if (actionUrl != null) Regex("pid=(\\d+)").find(actionUrl)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: 0 else 0
        // The first matching branch wins; with no ad and no featured products the slot is left
        // out.
        when {
            adValue != null && actionUrl != null && actionUrl.startsWith("luopan://coupon") ->
                listScope.item { CouponItemContent(adValue, scope, repo, navigation, pid, state1, state2) }
            adValue != null ->
                listScope.item { AdItemContent(adValue, scope, repo, navigation, state2) }
            featured.isNotEmpty() ->
                listScope.item { FeaturedItemContent(featured, navigation, state2) }
        }
        if (categories.isNotEmpty()) listScope.item { CategoryItemContent(categories, navigation) }
        listScope.item { HelpItemContent(navigation) }
        // 每行两个商品
        val rows = featured.chunked(2)
        // Five products make three rows, the last holding one product; the row index picks which
        // pair ItemsRowContent shows.
        listScope.items(rows.size) { row -> ItemsRowContent(rows, row, navigation, state2) }
        // 没有商品时显示一行提示。
        if (featured.isEmpty()) {
            listScope.item {
                Box(Modifier.fillMaxWidth().padding(20.dp), Alignment.Center) {
                    Text(
                        "商品正在整理上架，请稍后再来逛逛",
                        color = Ui.Gray,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
