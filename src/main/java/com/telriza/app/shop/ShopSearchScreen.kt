/*
 * Renders a shop search screen: a search bar, a one-pixel divider, and either a centred status
 * message or a lazily loaded list of product cards. A submitted keyword is fetched page by page
 * from ShopRepository. One set of remembered state (the results list, page, totalPage, and the
 * loading, loadingMore and error flags) is shared by three parts: the page loader, a scroll
 * watcher that asks for the next page, and the status switch that picks what to show. Tapping a
 * card stores it in ShopState before navigating to the product page.
 */
package com.telriza.app.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.PageId as AppPage
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.priceFontFamily as numberFontFamily
import com.telriza.app.shop.ShopStyles.formatDouble
import com.telriza.app.shop.ShopStyles.areaColor
import com.telriza.app.ui2.titleFontFamily
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@Composable
fun ShopSearchScreen(nav: NavigationActions) {
    // The repository, focus requester and result list are remembered, so recomposition reuses the
    // same instances instead of recreating them.
    val repo = remember { ShopRepository() }
    val scope = rememberCoroutineScope()
    val keyboard = LocalSoftwareKeyboardController.current
    val focus = remember { FocusRequester() }
    var keyword by remember { mutableStateOf("") }
    var submitted by remember { mutableStateOf("") }
    val items = remember { mutableStateListOf<ShopProductCard>() }

    // Pages count from 1, and totalPage starts at 1, so nothing more is requested until the first
    // successful response reports the real count.
    var page by remember { mutableIntStateOf(1) }
    var totalPage by remember { mutableIntStateOf(1) }
    var loading by remember { mutableStateOf(false) }
    var loadingMore by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf(false) }
    var loadJob by remember { mutableStateOf<Job?>(null) }

    // Loads one result page of the submitted keyword; page 1 starts a fresh list.
    fun loadPage(target: Int) {
        // Runs in the screen's coroutine scope, so a request still in flight is cancelled when the
        // screen leaves composition.
        if (target == 1) loadJob?.cancel()
        loadJob = scope.launch {
            if (target == 1) {
                // Page 1 clears old results and raises loading before the request starts, so the
                // status switch shows the in-progress message instead of the previous keyword's
                // list.
                page = 1; totalPage = 1; items.clear()
                loading = true; error = false
            } else {
                loadingMore = true
            }
            // Every page uses the current value of submitted together with the target page number.
            when (val r = repo.search(target, submitted).also { ensureActive() }) {
                is ShopRepository.Result.Success -> {
                    // Results are appended to the list, and page only advances after a successful
                    // response; for example, loading page 3 of 5 moves page from 2 to 3.
                    items.addAll(r.items); totalPage = r.totalPage; page = target
                }
                is ShopRepository.Result.Fail -> { if (target == 1) error = true }
                ShopRepository.Result.LoginRequired -> { if (target == 1) error = true }
            }
            // Both flags are cleared whatever the outcome, which lets the scroll watcher fire
            // again.
            loading = false
            loadingMore = false
        }
    }

    fun submitSearch() {
        val text = keyword.trim()
        // A blank or whitespace-only keyword is ignored, and the previous submitted search stays
        // on screen.
        if (text.isEmpty()) return
        submitted = text
        keyboard?.hide()
        loadPage(1)
    }

    // Keyed on Unit, so focus is requested once when the screen first appears.
    LaunchedEffect(Unit) { focus.requestFocus() }

    // The list state lives outside the LazyColumn, so it survives while the list is replaced by a
    // status message.
    val listState = rememberLazyListState()

    // Requests the next page once the list is scrolled close to its end.
    LaunchedEffect(listState, submitted) {
        // Emits the index of the last visible row (0 when no row is visible), and only when that
        // index changes. With 20 items loaded and page 1 of 3, reaching index 18 requests page 2.
        // The check is skipped while any load is running, on the last page, or when the list is
        // empty. Because the effect is keyed on submitted, the watcher restarts for each new
        // search.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }.collect { last ->
            if (!loading && !loadingMore && page < totalPage && last >= items.size - 2 && items.isNotEmpty()) {
                loadPage(page + 1)
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.bg),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back arrow pops the router.
            Box(
                modifier = Modifier.size(40.dp).clickable { nav.router.back() },
                contentAlignment = Alignment.Center,
            ) { Text("‹", color = AppColors.ink, fontSize = 26.sp) }
            // Gives the text field all the width left between the back arrow and the search
            // button.
            Box(
                modifier = Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(999.dp))
                    .background(AppColors.searchBg).padding(horizontal = 18.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                BasicTextField(
                    value = keyword,
                    onValueChange = { keyword = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focus),
                    textStyle = TextStyle(color = AppColors.ink, fontSize = 15.sp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { submitSearch() }),
                    singleLine = true,
                    cursorBrush = SolidColor(AppColors.red),
                    decorationBox = { inner ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The hint is drawn only while the field is empty, and inner() is
                            // drawn after it, so the hint sits behind the editable text.
                            if (keyword.isEmpty()) {
                                Text("搜罗盘 · 测量 · 典籍", color = AppColors.ink4, fontSize = 14.sp)
                            }
                            inner()
                        }
                    },
                )
            }
            Box(
                modifier = Modifier.clickable { submitSearch() }.padding(horizontal = 12.dp, vertical = 10.dp),
            ) {
                Text(
                    "搜索",
                    color = AppColors.red,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        // Divider under the search bar.
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))

        // Order decides which state wins: nothing submitted yet, then first-page loading, then
        // error, then an empty result. The list appears only when none of these apply, so a later
        // page loading keeps the list visible.
        when {
            submitted.isEmpty() -> showCenteredMessage("输入关键词搜索好物")
            loading -> showCenteredMessage("搜索中…")
            error -> showCenteredMessage("网络异常,请重试")
            items.isEmpty() -> showCenteredMessage("没有找到「$submitted」相关好物")
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(24.dp),
            ) {
                // Card ids serve as list keys, so they must be unique across every loaded page;
                // LazyColumn rejects duplicate keys.
                items(items, key = { it.id }) { card ->
                    ProductCard(card) {
                        // The id and card are written into ShopState before navigating. The lookup
                        // finds the first loaded card with that id, which is the tapped card when
                        // ids are unique.
                        ShopState.productId = card.id
                        ShopState.product = items.firstOrNull { it.id == card.id }
                        nav.router.navigate(AppPage.SHOP_PRODUCT)
                    }
                }
            }
        }
    }
}

/**
 * Fills the available space and centres one line of grey text. It is used for every non-list
 * state.
 */
@Composable
fun showCenteredMessage(msg: String) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) { Text(msg, color = AppColors.ink3, fontSize = 14.sp) }
}

/**
 * Lays out one result row: a square image on the left, and a text column on the right with the
 * title, optional shop name, optional subtitle badge, and a price row. A full-width divider sits
 * below the row, and the whole row triggers onClick.
 */
@Composable
private fun ProductCard(card: ShopProductCard, onClick: () -> Unit) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onClick() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Constrains the image to a 104dp square.
            ProductImage(tag = card.tag, modifier = Modifier.size(104.dp).aspectRatio(1f), cornerRadius = 12.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    card.title,
                    color = AppColors.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = titleFontFamily,
                    lineHeight = 21.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // A blank shop name is left out instead of leaving an empty gap.
                if (card.shopName.isNotBlank()) {
                    Text(
                        card.shopName,
                        modifier = Modifier.padding(top = 5.dp),
                        color = AppColors.ink3,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The badge background colour comes from areaColor applied to the subtitle text
                // itself.
                if (card.subtitle.isNotBlank()) {
                    Text(
                        card.subtitle,
                        modifier = Modifier.padding(top = 7.dp).clip(RoundedCornerShape(5.dp))
                            .background(areaColor(card.subtitle)).padding(horizontal = 7.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        "¥${formatDouble(card.price)}",
                        color = AppColors.red,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = numberFontFamily,
                    )
                    // The struck-through original price appears only when it is higher than the
                    // current price. For example, price 88 with original 128 shows both, while
                    // equal prices show one.
                    if (card.originalPrice > card.price) {
                        Text(
                            "¥${formatDouble(card.originalPrice)}",
                            modifier = Modifier.padding(start = 7.dp, bottom = 1.dp),
                            color = AppColors.ink4,
                            fontSize = 11.sp,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                    // The weighted spacer pushes the sales count to the row's right edge.
                    Spacer(Modifier.weight(1f))
                    // The sales count is shown only when it is positive.
                    if (card.sales > 0) {
                        Text(
                            "已售 " + formatSalesCount(card.sales),
                            color = AppColors.ink4,
                            fontSize = 11.sp,
                            fontFamily = numberFontFamily,
                        )
                    }
                }
            }
        }
        // Divider that separates this card from the next one in the list.
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
    }
}
