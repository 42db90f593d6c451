package com.telriza.app.shop

import android.content.Context
import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.NumberFontFamily
import com.telriza.app.screens.PageId
import com.telriza.app.screens.SerifFontFamily
import kotlinx.coroutines.launch

/**
 * Full-screen failure state; the caller decides what retrying means through onRetry, which
 * ShopHomeScreen uses to reset its flags and fetch again.
 */
@Composable
fun LoadErrorView(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("加载失败", color = AppPalette.InkPale, fontSize = 15.sp)
            // Modifier order matters here: the outer top padding acts as a margin, clip precedes
            // background so the pill is rounded, and the inner padding comes after clickable so
            // the whole padded pill is the touch target.
            Text(
                "点击重试",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(AppPalette.Panel)
                    .clickable { onRetry() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                color = AppPalette.Red,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Shared shop header with a back button, title and optional overflow menu; ctx is accepted but the
 * shown body does not read it.
 */
@Composable
fun ShopTopBar(nav: NavActions, ctx: Context, showMenu: Boolean = true) {
    // Menu visibility lives only in this composable, so it resets to closed whenever the bar
    // leaves composition.
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppPalette.Surface)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Back button pops the navigation stack rather than switching tabs.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { nav.pop() },
            contentAlignment = Alignment.Center
        ) {
            Text("‹", fontSize = 26.sp, color = AppPalette.Ink)
        }
        Text(
            "中观好物",
            modifier = Modifier.weight(1f).padding(start = 4.dp),
            color = AppPalette.Ink,
            fontSize = 19.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = SerifFontFamily
        )
        if (showMenu) {
            // The extra Box gives DropdownMenu an anchor, so the menu opens next to the icon
            // instead of at the row's edge.
            Box {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { menuOpen = true },
                    contentAlignment = Alignment.Center
                ) {
                    Text("≡", fontSize = 22.sp, color = AppPalette.InkLight)
                }
                DropdownMenu(
                    expanded = menuOpen,
                    onDismissRequest = { menuOpen = false },
                    shape = RoundedCornerShape(14.dp),
                    containerColor = AppPalette.Panel
                ) {
                    // The menu content receives the dismiss callback, so choosing an entry can
                    // close the menu as well as tapping outside.
                    ShopMenuContent(nav, onDismiss = { menuOpen = false })
                }
            }
        }
    }
}

/**
 * Looks like a search field but is only a clickable pill; tapping anywhere pushes the SEARCH page,
 * where real input happens.
 */
@Composable
private fun SearchBar(nav: NavActions) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(AppPalette.Panel)
            .clickable { nav.push(PageId.SEARCH) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("⌕", fontSize = 18.sp, color = AppPalette.InkPale)
        Text("搜罗盘 · 测量 · 典籍", fontSize = 14.sp, modifier = Modifier.weight(1f).padding(start = 10.dp),
            color = AppPalette.InkPale)
        Text("搜索", fontSize = 14.sp, color = AppPalette.Red, fontWeight = FontWeight.Medium)
    }
}

/**
 * Shown in place of shop content when the user must sign in; the button delegates to
 * nav.requestLogin.
 */
@Composable
fun LoginPrompt(nav: NavActions) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("登录后使用中观好物", fontSize = 15.sp, color = AppPalette.InkPale)
            Text(
                "登录账号",
                modifier = Modifier
                    .padding(top = 14.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.Red)
                    .clickable { nav.requestLogin() }
                    .padding(horizontal = 28.dp, vertical = 12.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Grid cell for one product: a square thumbnail with an optional tag chip, a title, optional area
 * line, price row and sales count.
 */
@Composable
fun ShopItem(p: ShopProductCard, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(AppPalette.Panel)
            .clickable { onClick() }
    ) {
        // The Box stacks the tag chip over the top-left corner of the thumbnail instead of placing
        // it below.
        Box {
            ShopImage(p.thumbnail, Modifier.fillMaxWidth().aspectRatio(1f), 0)
            // Blank tags draw no chip at all rather than an empty coloured pill.
            if (p.tag.isNotBlank()) {
                Text(
                    p.tag,
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(shopTagColor(p.tag))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = NumberFontFamily
                )
            }
        }
        Column(Modifier.padding(start = 11.dp, top = 10.dp, end = 11.dp, bottom = 12.dp)) {
            // minLines = 2 together with maxLines = 2 reserves two lines even for short titles, so
            // cards in the same row keep matching heights.
            Text(
                p.title,
                fontSize = 14.5.sp,
                color = AppPalette.Ink,
                fontWeight = FontWeight.Medium,
                fontFamily = SerifFontFamily,
                lineHeight = 19.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            if (p.area.isNotBlank()) {
                Text(
                    p.area,
                    modifier = Modifier.padding(top = 5.dp),
                    color = AppPalette.InkPale,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                modifier = Modifier.padding(top = 9.dp).fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    "¥${formatPrice(p.price)}",
                    fontSize = 17.sp,
                    color = AppPalette.Red,
                    fontWeight = FontWeight.Medium,
                    fontFamily = NumberFontFamily
                )
                // The struck-through original price appears only for a real discount; equal or
                // lower originals are hidden.
                if (p.originalPrice > p.price) {
                    Text(
                        "¥${formatPrice(p.originalPrice)}",
                        modifier = Modifier.padding(start = 6.dp, bottom = 1.dp),
                        color = AppPalette.Muted,
                        fontSize = 10.5.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                // The weighted spacer pushes the sales count to the right edge of the price row.
                Spacer(Modifier.weight(1f))
                // Zero or negative sales hide the label entirely, so new products show no "0"
                // count.
                if (p.sales > 0) {
                    Text(
                        "已售 ${formatCount(p.sales)}",
                        fontSize = 10.5.sp,
                        color = AppPalette.Muted,
                        fontFamily = NumberFontFamily
                    )
                }
            }
        }
    }
}

/**
 * Large dark highlight card for the first featured product, used when no banner takes the slot;
 * its layout mirrors AdProductCard but reads a ShopProductCard.
 */
@Composable
private fun ShopItemCard(product: ShopProductCard, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ShopCardBackground)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                "招牌 · 师傅都在用",
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(ShopBadgeBackground)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = ShopBadgeText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = NumberFontFamily
            )
            Text(
                product.title,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = SerifFontFamily,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            if (product.area.isNotBlank()) {
                Text(
                    product.area,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Bottom) {
                Text(
                    "¥${formatPrice(product.price)}",
                    color = ShopPriceColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = NumberFontFamily
                )
                if (product.originalPrice > product.price) {
                    Text(
                        "¥${formatPrice(product.originalPrice)}",
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        // The thumbnail sits to the right of the text column, which takes the remaining width
        // through weight(1f).
        ShopImage(
            product.thumbnail,
            Modifier.padding(start = 12.dp).size(96.dp).aspectRatio(1f),
            14
        )
    }
}

/**
 * Screen entry point; every piece of state below is remembered, so it survives recomposition but
 * starts over when the screen leaves composition.
 */
@Composable
fun ShopHomeScreen(nav: NavActions) {
    val context = LocalContext.current
    val repo = remember { ShopRepository() }
    val adRepo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Starting from the session cache lets a return visit draw products immediately while the
    // fresh request runs.
    var data by remember { mutableStateOf(ShopSessionState.homeCache) }
    // The spinner is shown only when there is no cached data; with a cache the old list stays
    // visible during the refresh.
    var loading by remember { mutableStateOf(ShopSessionState.homeCache == null) }
    var error by remember { mutableStateOf(false) }
    var ad by remember { mutableStateOf<HomeAdDto?>(null) }
    var hasCoupon by remember { mutableStateOf(false) }
    // Guards the "show" report so it is sent at most once while this screen stays composed, even
    // though its effect can rerun.
    var adShownReported by remember { mutableStateOf(false) }

    // Stores the selected id and, when the current data holds that product, its brief in
    // ShopSessionState before switching tabs; a missing id leaves the brief null.
    fun openProductDetail(id: Int) {
        ShopSessionState.productId = id
        ShopSessionState.productBrief = data?.featured?.firstOrNull { it.id == id }
        nav.goTab(PageId.SHOP_PRODUCT)
    }

    // A failed refresh sets error only when there is no data at all; with cached data the failure
    // is silent and the old list stays on screen.
    LaunchedEffect(Unit) {
        scope.launch {
            val home = repo.getHomeData()
            if (home != null) data = home else if (data == null) error = true
            loading = false
        }
    }
    // Keyed on login state, so coupons are re-fetched each time the user logs in and the flag is
    // cleared on logout.
    LaunchedEffect(nav.loggedIn) {
        if (!nav.loggedIn) {
            hasCoupon = false
            return@LaunchedEffect
        }
        // runCatching turns a thrown request into null, and a null response or coupon list ends up
        // as hasCoupon = false.
        val coupons = runCatching { adRepo.fetchCoupons() }.getOrNull()?.data?.coupons
        // Only a coupon whose status is exactly "available" counts; an empty list yields false.
        hasCoupon = coupons?.any { it.status == "available" } == true
    }
    // Runs once while the screen stays in composition, so the banner config is fetched at most
    // once per visit rather than on every recomposition.
    LaunchedEffect(Unit) {
        // A failed request or a missing or disabled config leaves ad null, so the highlight slot
        // falls back to the first product.
        val banner = runCatching { adRepo.getPageConfig("shop_banner") }.getOrNull()?.data
        if (banner != null && banner.enabled) {
            ad = banner
        }
    }
    // "show" is reported at most once per visit, and only when the list actually shows the banner.
    LaunchedEffect(ad, hasCoupon) {
        // Copying the delegated state into a local lets the compiler smart-cast it after the null
        // check.
        val shown = ad
        // This condition matches the one used when building the list, so the report fires exactly
        // when the banner becomes visible; for example a coupon banner is reported only after
        // hasCoupon turns true.
        if (!adShownReported && shown != null && (hasCoupon || !shown.url.startsWith("luopan://coupon"))) {
            adShownReported = true
            // Reporting failures are swallowed, but the flag is already set, so a failed report is
            // not retried.
            runCatching { adRepo.reportPageAd("shop_banner", "show") }
        }
    }
    Column(Modifier.fillMaxSize().background(AppPalette.Surface)) {
        ShopTopBar(nav, context)
        // Loading takes priority over error, so the retry path below shows the spinner while its
        // request runs.
        if (loading) {
            ShopCenterBox { CircularProgressIndicator(color = AppPalette.Red) }
        } else if (error) {
            // Retry clears error and sets loading before launching, then repeats the same rule as
            // the first fetch: keep existing data on failure and flag error only when none exists.
            LoadErrorView {
                error = false
                loading = true
                scope.launch {
                    val home = repo.getHomeData()
                    if (home != null) data = home else if (data == null) error = true
                    loading = false
                }
            }
        } else {
            // Reading data into a local gives one consistent snapshot for the whole list body.
            val home = data
            val products = home?.featured ?: emptyList()
            val categories = home?.categories ?: emptyList()
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(24.dp)) {
                item { SearchBar(nav) }
                // The shortcut row is skipped when there are no categories rather than drawing an
                // empty strip.
                if (categories.isNotEmpty()) {
                    // Each shortcut opens the same CATEGORY page; the tapped category passed to
                    // the callback is not used here.
                    item { MeasureToolList(categories) { nav.push(PageId.CATEGORY) } }
                }
                val banner = ad
                if (banner != null && (hasCoupon || !banner.url.startsWith("luopan://coupon"))) {
                    item {
                        AdProductCard(banner) {
                            // The click report runs in its own coroutine, so navigation to the
                            // banner link happens immediately without waiting for it.
                            scope.launch { runCatching { adRepo.reportPageAd("shop_banner", "click") } }
                            nav.openLink(banner.url)
                        }
                    }
                } else {
                    // Fallback highlight: the first featured product, which also appears again as
                    // the first grid cell below; with no products nothing is shown.
                    products.firstOrNull()?.let { first ->
                        item { ShopItemCard(first) { openProductDetail(first.id) } }
                    }
                }
                item { SectionHeader { nav.push(PageId.CATEGORY) } }
                // Products are paired into rows; five products give rows of 2, 2 and 1.
                items(products.chunked(2)) { pair ->
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        pair.forEach { p ->
                            Box(Modifier.weight(1f)) { ShopItem(p) { openProductDetail(p.id) } }
                        }
                        // A lone last product gets a weighted spacer beside it, so it keeps half
                        // the width instead of stretching across the row.
                        if (pair.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Up to four category shortcuts of equal width, each an icon tile above a one-line name; extra
 * categories are dropped by take(4).
 */
@Composable
private fun MeasureToolList(categories: List<ShopCategory>, onClick: (ShopCategory) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        for (cat in categories.take(4)) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick(cat) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(58.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppPalette.Panel),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is chosen by cat.kind: 1, 2 and 3 have their own drawables and
                    // every other value, including unknown kinds, falls back to the ruler icon.
                    Icon(
                        painter = painterResource(
                            when (cat.kind) {
                                1 -> R.drawable.ic_svip_compass
                                2 -> R.drawable.ic_ob_measure
                                3 -> R.drawable.ic_disc_book
                                else -> R.drawable.ic_svip_ruler
                            }
                        ),
                        contentDescription = cat.name,
                        modifier = Modifier.size(26.dp),
                        tint = AppPalette.Red
                    )
                }
                // maxLines = 1 keeps long names from pushing one column taller than the others.
                Text(
                    cat.name, fontSize = 12.5.sp, color = AppPalette.InkLight,
                    fontWeight = FontWeight.Light,
                    maxLines = 1,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

@Composable
private fun SectionHeader(onMore: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Small diamond marker in front of the title
        Box(Modifier.size(7.dp).rotate(45f).background(AppPalette.Gold))
        Text(
            "精选好物", fontSize = 21.sp, color = AppPalette.Ink,
            fontWeight = FontWeight.SemiBold,
            fontFamily = SerifFontFamily,
            modifier = Modifier.padding(start = 9.dp)
        )
        // The subtitle takes the remaining width through weight(1f), which pushes the "more" link
        // to the right edge.
        Text(
            "把活干好的装备", fontSize = 12.sp, color = AppPalette.InkPale,
            modifier = Modifier.weight(1f).padding(start = 9.dp)
        )
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { onMore() }
                .padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("全部", fontSize = 12.5.sp, color = AppPalette.InkPale, fontWeight = FontWeight.Normal)
            Icon(
                painter = painterResource(R.drawable.ic_disc_chevron),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = AppPalette.InkPale
            )
        }
    }
}

/**
 * Fixed voucher graphic drawn in place of the banner image for coupon links; it shows no data from
 * the banner itself.
 */
@Composable
private fun CouponCard(modifier: Modifier) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(ShopBadgeBackground)
            .drawBehind {
                // Dashed divider in front of the side label
                val x = size.width - 20.dp.toPx()
                // The dashed line is drawn 20 dp from the right edge beneath the content; the dash
                // intervals of 4 and 4 are in pixels, not dp.
                drawLine(
                    color = ShopBadgeText.copy(alpha = 0.3f),
                    start = Offset(x, 0f),
                    end = Offset(x, size.height),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f))
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        "5",
                        color = ShopBadgeText,
                        fontSize = 38.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = NumberFontFamily,
                        lineHeight = 38.sp
                    )
                    Text(
                        "折",
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = ShopBadgeText,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SerifFontFamily
                    )
                }
                Text(
                    "会员券",
                    modifier = Modifier.padding(top = 2.dp),
                    color = ShopBadgeText.copy(alpha = 0.8f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // The side label sits to the right of the dashed divider because the value column
            // takes the remaining width.
            Text(
                "VOU\nCHER",
                modifier = Modifier.padding(end = 6.dp),
                color = ShopBadgeText.copy(alpha = 0.7f),
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = NumberFontFamily,
                lineHeight = 10.sp
            )
        }
    }
}

/**
 * Banner card built from a HomeAdDto whose prices are strings; it follows the ShopItemCard layout
 * but leaves out price parts that are blank.
 */
@Composable
fun AdProductCard(a: HomeAdDto, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ShopCardBackground)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // A blank badge falls back to the same default text that ShopItemCard uses.
            Text(
                if (a.badge.isBlank()) "招牌 · 师傅都在用" else a.badge,
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(ShopBadgeBackground)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = ShopBadgeText,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = NumberFontFamily
            )
            Text(
                a.title,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = SerifFontFamily,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            if (a.subtitle.isNotBlank()) {
                Text(
                    a.subtitle,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Bottom) {
                // Blank price or price note fields are skipped, so the row can be empty.
                if (a.price.isNotBlank()) {
                    Text(
                        "¥${a.price}",
                        color = ShopPriceColor,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = NumberFontFamily
                    )
                }
                if (a.priceNote.isNotBlank()) {
                    Text(
                        a.priceNote,
                        modifier = Modifier.padding(start = 3.dp, bottom = 2.dp),
                        color = ShopPriceColor.copy(alpha = 0.75f),
                        fontSize = 11.sp
                    )
                }
                // Both prices are parsed only for the comparison; an unparseable price counts as
                // 0.0, so with price "" and originalPrice "99" the strike-through "¥99" still
                // appears, while an unparseable original hides it.
                val original = a.originalPrice.toDoubleOrNull()
                if (original != null && original > (a.price.toDoubleOrNull() ?: 0.0)) {
                    Text(
                        "¥${a.originalPrice}",
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        // The same URL prefix that the screen checks for coupon eligibility decides whether the
        // card shows the voucher graphic or the banner image.
        if (a.url.startsWith("luopan://coupon")) {
            CouponCard(Modifier.padding(start = 12.dp).size(96.dp))
        } else {
            ShopImage(
                a.image,
                Modifier.padding(start = 12.dp).size(96.dp).aspectRatio(1f),
                14
            )
        }
    }
}

/**
 * Centres any content in the full available space; used here for the loading spinner.
 */
@Composable
fun ShopCenterBox(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}

/**
 * Centred placeholder line for empty lists, padded 40 dp on every side.
 */
@Composable
private fun ShopEmptyText(text: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = AppPalette.InkPale, fontSize = 14.sp)
    }
}

/**
 * One row of the overflow menu; icon is a plain string drawn as text, not a drawable.
 */
@Composable
private fun MenuEntry(icon: String, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(icon, fontSize = 15.sp)
        Text(
            label,
            modifier = Modifier.padding(start = 10.dp, end = 26.dp),
            color = AppPalette.Ink,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light
        )
    }
}

/**
 * Counts of 1000 or more are rounded to one decimal in thousands: 1250 gives round(12.5) = 13,
 * then 1.3 and "1.3k"; 2000 gives 2.0, whose zero fraction prints as "2k".
 */
private fun formatCount(count: Int): String =
    if (count >= 1000) {
        // Dividing the rounded hundreds by 10.0 keeps one decimal place; 999950 rounds up to 10000
        // and prints as "1000k".
        val thousands = Math.round(count / 100.0) / 10.0
        if (thousands % 1.0 == 0.0) "${thousands.toLong()}k" else "%.1fk".format(thousands)
    } else {
        // Below 1000 the number is printed as is, so 999 stays "999".
        count.toString()
    }

/**
 * Shows a short Android toast with the given text on the given context.
 */
fun showToast(ctx: Context, msg: String) {
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}
