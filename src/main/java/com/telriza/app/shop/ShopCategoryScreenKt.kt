/*
 * Shows a paged product list for the category whose id and name sit in ShopState, with
 * sub-category chips, sort tabs and infinite scrolling. ShopCategoryScreen holds the filters,
 * loaded cards and paging counters in remembered Compose state. One effect reloads page 1 whenever
 * category, sort or sub-category changes, and another watches the last visible row to fetch the
 * next page. loadProducts turns the chosen sort into a field and order, calls
 * ShopRepository.products, and then either replaces the list or appends to it. Tapping a card
 * stores its id and card in ShopState before navigating to the product page.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.ui2.V4Fonts as AppFonts
import com.telriza.app.shop.ShopState as ShopSessionState
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId
import kotlinx.coroutines.launch

@Composable fun ShopCategoryScreen(nav: NavActions) {
    val ctx = LocalContext.current
    // remember keeps a single ShopRepository for the lifetime of this screen instance, so
    // recomposition does not create a new one.
    val repo = remember { ShopRepository() }
    val scope = rememberCoroutineScope()
    // catId is read from ShopState when the screen composes, and it is one of the keys of the
    // reload effect below.
    val catId = ShopSessionState.catId
    val catName = ShopSessionState.catName
    // sortIdx indexes SORTS, so 0 is the first entry. A subId of null means no sub-category
    // filter, which is what the "全部" chip selects.
    var sortIdx by remember { mutableIntStateOf(0) }
    var subId by remember { mutableStateOf<Int?>(null) }
    val items = remember { mutableStateListOf<ShopProductCard>() }
    var subs by remember { mutableStateOf<List<ShopSub>>(emptyList()) }
    // page is the 1-based number of the last page loaded successfully, and totalPage is the count
    // the server last reported.
    var page by remember { mutableIntStateOf(1) }
    var totalPage by remember { mutableIntStateOf(1) }
    var loading by remember { mutableStateOf(true) }
    var loadingMore by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf(false) }

    // Each call starts its own coroutine in the screen scope and returns the Job. Page 1 sets
    // loading and clears error, so the whole content area shows a spinner. Later pages only set
    // loadingMore, so the list stays visible while they load.
    fun loadProducts(pno: Int) = scope.launch {
        if (pno == 1) { loading = true; error = false } else loadingMore = true
        // The SORTS key selects the request pair. For example, sortIdx 3 gives "price", which maps
        // to ("pricedes","desc"). "default" has no branch and falls to ("normal","desc"). Every
        // branch uses "desc".
        val (field, order) = SORTS[sortIdx].second
                .let { key -> when(key){
                    "sales"->Pair("sale","desc")
                    "new"->Pair("new","desc")
                    "price"->Pair("pricedes","desc")
                    else->"normal" to "desc"}}
        // Any exception from the request or from reading .data ends in onFailure. That sets only
        // the error flag and leaves items, page and totalPage unchanged.
        runCatching {
            repo.products(catId, subId, null, field, order, pno).data
        }.onSuccess {
            // Page 1 clears the list first, so a new filter replaces the old results; later pages
            // append. A null list adds nothing.
            if (pno == 1) items.clear()
            items.addAll(it.list.orEmpty())
            // subs is replaced on every successful response, so the chip row always reflects the
            // latest page fetched.
            subs = it.subs.orEmpty()
            // When total_page is missing, totalPage keeps ShopCategoryData's default 1, so page <
            // totalPage fails and paging stops. For example, page 3 with no total_page gives
            // totalPage 1.
            page = pno; totalPage = it.totalPage
        }.onFailure { error = true }
        // Both flags are cleared after success and after failure alike, so the spinners never stay
        // on once a request ends.
        loading = false
        loadingMore = false
    }
    // 分类、排序或子分类变化时重新加载第一页
    LaunchedEffect(catId, sortIdx, subId) { loadProducts(1) }

    val listState = rememberLazyListState()
    // 滚动到倒数第二条附近时加载下一页
    LaunchedEffect(listState) {
        // snapshotFlow emits the index of the last visible row, or 0 when nothing is laid out, and
        // it emits only when that value changes.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { last ->
                if (!loading && !loadingMore && page < totalPage &&
                    last >= items.size - 2 && items.isNotEmpty()
                ) {
                    // Fires when the last visible index is within two of the end. With 20 cards,
                    // an index of 18 satisfies 18 >= 18 and requests page + 1. The loading and
                    // loadingMore checks stop a second request while one is in flight, and page <
                    // totalPage stops paging at the last page.
                    loadProducts(page + 1)
                }
            }
    }

    // From top to bottom: title bar, sub-category chips, sort tabs, a divider, then the spinner,
    // retry view, empty message or list.
    Column(Modifier.fillMaxSize().background(AppPalette.Bg)) {
        Row(
            Modifier.fillMaxWidth().background(AppPalette.Bg).padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 40dp back button that calls nav.back().
            Box(
                Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).clickable { nav.back() },
                contentAlignment = Alignment.Center
            ) {
                Text("‹", color = AppPalette.Ink, fontSize = 26.sp)
            }
            // Falls back to "分类" when catName is blank. weight(1f) lets the title take the free
            // width, which pushes the search and cart buttons to the right edge.
            Text(
                catName.ifBlank { "分类" },
                modifier = Modifier.weight(1f).padding(start = 4.dp),
                color = AppPalette.Ink,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.Title
            )
            Box(
                Modifier.size(40.dp).clickable { nav.goTab(PageId.SHOP_SEARCH) },
                contentAlignment = Alignment.Center
            ) {
                Text("⌕", color = AppPalette.InkSub, fontSize = 20.sp)
            }
            Box(
                Modifier.size(40.dp).clickable { nav.goTab(PageId.SHOP_CART) },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(R.drawable.ic_disc_q_goods),
                    "购物车",
                    Modifier.size(22.dp),
                    tint = AppPalette.InkSub
                )
            }
        }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Changing subId re-keys the reload effect and fetches page 1. Tapping the chip that
            // is already selected writes the same value, so nothing reloads.
            FilterChip("全部", subId == null) { subId = null }
            subs.forEach { sub ->
                FilterChip(sub.Name, subId == sub.Id) { subId = sub.Id }
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // Tapping a tab sets sortIdx, which also re-keys the reload effect. Only the "价格"
            // label gets a ▾ marker.
            SORTS.forEachIndexed { si, t ->
                val selected = si == sortIdx
                val label = if (t.first == "价格") t.first + " ▾" else t.first
                Text(
                    label,
                    Modifier.clickable { sortIdx = si },
                    color = if (selected) AppPalette.Red else AppPalette.InkSub,
                    fontSize = 14.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
        // Branch order matters: loading wins over error, and error wins over an empty list. A
        // failed later page also sets error, so the retry view then replaces the list.
        when {
            loading -> ShopCaption { CircularProgressIndicator() }
            // Retry reloads page 1 with the current category, sort and sub-category.
            error -> ShopRetryView { loadProducts(1) }
            items.isEmpty() -> LoadErrorView("该分类暂无商品")
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(24.dp)
            ) {
                // Keying rows by product Id lets Compose keep each row's state while new pages are
                // appended.
                items(items, key = { it.Id }) { product ->
                    ProductCard(product) {
                        val pid = product.Id
                        ShopSessionState.productId = pid
                        // Stores the card with this Id from the loaded list next to productId,
                        // then switches to the product page.
                        ShopSessionState.productBrief = items.firstOrNull { it.Id == pid }
                        nav.goTab(PageId.SHOP_PRODUCT)
                    }
                }
                // The footer spinner appears only while a next page is loading.
                if (loadingMore && page < totalPage) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One clickable row with a square 104dp image and a text column, followed by a 1dp divider. The
 * title is cut to two lines. The subtitle and the tag appear only when they are not blank.
 */
@Composable private fun ProductCard(item: ShopProductCard, onClick: () -> Unit) {
    Column {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            ShopImage(item.Image, Modifier.size(104.dp).aspectRatio(1f), 12.dp)
            Column(Modifier.weight(1f)) {
                Text(
                    item.Title,
                    color = AppPalette.Ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.Title,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                if (item.SubTitle.isNotBlank()) {
                    Text(
                        item.SubTitle,
                        Modifier.padding(top = 5.dp),
                        color = AppPalette.InkMuted,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The tag background colour comes from tagColor applied to the tag text.
                if (item.Tag.isNotBlank()) {
                    Text(
                        item.Tag,
                        Modifier.padding(top = 7.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(tagColor(item.Tag))
                            .padding(horizontal = 7.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
                    Text(
                        "¥" + formatPrice(item.Price),
                        color = AppPalette.Red,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.Digits
                    )
                    // 原价高于现价时显示划线原价
                    if (item.MarketPrice > item.Price) {
                        Text(
                            "¥" + formatPrice(item.MarketPrice),
                            Modifier.padding(start = 7.dp, bottom = 1.dp),
                            color = AppPalette.InkFaint,
                            fontSize = 11.sp,
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                    Spacer(Modifier.weight(1f))
                    // The sales count appears only when it is above zero, and formatSales formats
                    // it.
                    if (item.Sales > 0) {
                        Text(
                            "已售 " + formatSales(item.Sales),
                            color = AppPalette.InkFaint,
                            fontSize = 11.sp,
                            fontFamily = AppFonts.Digits
                        )
                    }
                }
            }
        }
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppPalette.Divider))
    }
}

/**
 * clip comes before background and clickable, so both the fill and the touch ripple follow the
 * rounded shape. A selected chip shows white text on Ink, and an unselected one shows InkSub text
 * on ChipBg.
 */
@Composable fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(12.dp))
            .background(if (selected) AppPalette.Ink else AppPalette.ChipBg)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) Color.White else AppPalette.InkSub,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

/**
 * Each pair is a visible label and a sort key. loadProducts maps the key to request fields, and a
 * tab's position in the list is its sortIdx.
 */
private val SORTS = listOf(
    "综合" to "default",
    "销量" to "sales",
    "上新" to "new",
    "价格" to "price"
)
