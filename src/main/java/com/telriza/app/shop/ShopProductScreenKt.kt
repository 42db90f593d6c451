/*
 * Renders a shop product detail page in Jetpack Compose and drives its loading, polling and
 * purchase flow. ShopProductScreen owns the screen state. It loads the product for
 * ShopSession.currentProductId through ShopRepository, and it fetches the shop badge and service
 * labels and polls an unread count through LuopanRepository. It then picks one body: a preview or
 * skeleton while loading, an empty or error state, or ProductDetailContent. ProductDetailContent
 * stacks the gallery, price band, title, chips, specs, comment summary and HTML description in one
 * scroll column, padded to clear the BottomBar overlaid in the same Box. The add and buy buttons
 * only set a sheet mode; SkuSheet returns a sku and count, and that mode decides whether the cart
 * is updated or checkout opens.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.telriza.app.R
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.shop.ShopProductCard
import com.telriza.app.shop.ShopProductDetail
import com.telriza.app.shop.ShopRepository
import com.telriza.app.screens.AppPalette
import com.telriza.app.shop.ShopFonts as FontFamilies
import com.telriza.app.shop.ShopState as ShopSession
import com.telriza.app.shop.PurchaseOption as SkuSheetMode
import com.telriza.app.screens.NavActions
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * A 52 dp wide tappable column with a glyph on top and the title below. subtitle wins over iconRes
 * when both are given, and with neither only the title shows. When disabled is true, an 8 dp
 * accent dot is drawn at the glyph's top-right. BottomBar passes badge > 0 here, so the dot
 * appears whenever the unread count is positive.
 */
@Composable
fun ShopActionItem(title: String, subtitle: String?, iconRes: Int? = null, disabled: Boolean = false, onClick: () -> Unit) {
    Column(
        modifier = Modifier.width(52.dp).clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Box lets the dot overlap the glyph, and the offset of 3 dp right and 2 dp up pushes it
        // partly past the glyph's corner.
        Box {
            if (subtitle != null) {
                Text(subtitle, color = AppPalette.ink2, fontSize = 19.sp)
            } else if (iconRes != null) {
                Icon(painterResource(iconRes), contentDescription = title, modifier = Modifier.size(21.dp), tint = AppPalette.ink2)
            }
            // small dot in the top-right corner
            if (disabled) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(3.dp, (-2).dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(AppPalette.accent)
                )
            }
        }
        Text(title, modifier = Modifier.padding(top = 2.dp), color = AppPalette.ink3, fontSize = 10.5.sp)
    }
}

/**
 * Preview body shown while the full detail loads, built only from the list card. It repeats the
 * top of ProductDetailContent, using the card's thumbnail as the only pager page, and ends with
 * two skeleton bars in place of the lower sections.
 */
@Composable
fun PriceBlock(detail: ShopProductCard) {
    // The 76 dp bottom padding matches ProductDetailContent and leaves room for the BottomBar that
    // the screen overlays at the bottom once loading ends.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 76.dp)) {
        ProductImagePager(images = listOf(detail.thumbnail))
        Row(
            modifier = Modifier.fillMaxWidth().background(shopCardBg).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(text = "¥" + formatPrice(detail.price), fontSize = 28.sp, color = shopPriceRed, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.sansFamily())
                    // The market price is shown struck through only when it is above the sale
                    // price. Example: price 59 and marketPrice 79 show the formatted 59, then a
                    // struck formatted 79; a marketPrice of 59 or less shows nothing.
                    if (detail.marketPrice > detail.price) {
                        Text(
                            text = "¥" + formatPrice(detail.marketPrice),
                            modifier = Modifier.padding(start = 9.dp, bottom = 3.dp),
                            fontSize = 13.sp,
                            color = Color.White.copy(alpha = 0.4f),
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                Row(modifier = Modifier.padding(top = 7.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // The sales and area labels are each optional. With zero sales and a blank
                    // area the row is empty but still adds its 7 dp top padding.
                    if (detail.sales > 0) {
                        Text(text = "已售 " + formatSales(detail.sales), fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f), fontFamily = FontFamilies.sansFamily())
                    }
                    if (detail.area.isNotBlank()) {
                        Text(text = detail.area, fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f))
                    }
                }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(text = detail.title, fontSize = 21.sp, color = AppPalette.ink, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.titleFamily(), lineHeight = 28.sp)
            if (detail.summary.isNotBlank()) {
                Text(text = detail.summary, modifier = Modifier.padding(top = 9.dp), fontSize = 13.5.sp, color = AppPalette.ink2, lineHeight = 20.sp)
            }
        }
        Column(modifier = Modifier.padding(16.dp)) {
            PlaceholderBlock(Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(5.dp)), "")
            Spacer(modifier = Modifier.height(8.dp))
            PlaceholderBlock(Modifier.fillMaxWidth(0.9f).height(14.dp).clip(RoundedCornerShape(5.dp)), "")
        }
    }
}

/**
 * Action bar with the service and cart shortcuts on the left, then two pill buttons that split the
 * remaining width equally through weight(1f). It only forwards taps to the callbacks.
 * navigationBarsPadding keeps the buttons above the system navigation bar, and the 1 dp line on
 * top separates the bar from the scrolled content.
 */
@Composable
fun BottomBar(modifier: Modifier, onService: () -> Unit, badge: Int, onCart: () -> Unit, onAdd: () -> Unit, onBuy: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().background(AppPalette.surface).navigationBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppPalette.divider))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // badge is a count, but only whether it is positive reaches ShopActionItem, so 1 and
            // 99 draw the same dot.
            ShopActionItem(title = "客服", subtitle = "♡", disabled = badge > 0, onClick = { onService() })
            ShopActionItem(title = "购物车", subtitle = null, iconRes = R.drawable.ic_disc_q_goods, onClick = { onCart() })
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(999.dp)).background(shopGoldFill).clickable { onAdd() },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "加入购物车", fontSize = 15.sp, color = shopGoldInk, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(999.dp)).background(shopBuyFill).clickable { onBuy() },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "立即购买", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Round 38 dp button with a translucent white fill, drawn over the product image. text takes
 * priority over iconRes, and the icon has no content description.
 */
@Composable
fun TopBarIconButton(text: String?, iconRes: Int? = null, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(38.dp).clip(CircleShape).background(Color(0x99FFFFFF)).clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        if (text != null) {
            Text(text = text, fontSize = 24.sp, color = AppPalette.ink)
        } else if (iconRes != null) {
            Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp), tint = AppPalette.ink)
        }
    }
}

/**
 * Renders the product's HTML description in a WebView inside a minimal wrapping page.
 */
@Composable
fun DetailWebView(html: String) {
    // ready starts false and is set by a LaunchedEffect, which runs only after the first
    // composition is applied. The first frame therefore shows a 220 dp blank box, and the WebView
    // is created on the following recomposition.
    var ready by remember { mutableStateOf(false) }
    // show a blank area until the first composition has completed
    LaunchedEffect(Unit) { ready = true }
    if (!ready) {
        Box(modifier = Modifier.fillMaxWidth().height(220.dp))
        return
    }
    // Wraps the fragment in a full document. The viewport meta sizes the page to the device width,
    // and the CSS removes default margins and caps images at 100% width with auto height, so wide
    // images scale down instead of overflowing. The page is rebuilt only when html changes.
    val webHtml = remember(html) {
        "<!doctype html><html><head><meta charset=\"utf-8\">\n        <meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n        <style>html,body{margin:0;padding:0}body{font-size:15px;color:#333;line-height:1.7;word-wrap:break-word}\n        img{max-width:100%!important;height:auto;display:block;margin:0 auto}</style></head>\n        <body>" + html + "</body></html>"
    }
    // factory creates the WebView for this node, and update loads the wrapped page as text/html in
    // utf-8 with no base URL.
    AndroidView(
        factory = { android.webkit.WebView(it) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        update = { it.loadDataWithBaseURL(null, webHtml, "text/html", "utf-8", null) }
    )
}

/**
 * Square, swipeable image gallery with a dot indicator and a page counter.
 */
@Composable
fun ProductImagePager(images: List<String>) {
    // An empty list becomes one blank entry, so the pager always has one page to draw and
    // pageCount never reaches zero.
    val imgs = images.ifEmpty { listOf("") }
    val pager = rememberPagerState(pageCount = { imgs.size })
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f).background(shopCardBg)) {
        HorizontalPager(state = pager, modifier = Modifier.fillMaxSize()) { page ->
            ProductImage(imgs[page], Modifier.fillMaxSize(), 0, "产品大图")
        }
        // The indicator and counter appear only with two or more images. Example: 3 images on the
        // second page give dots 6, 14 and 6 dp wide, with the wide one white, and the counter
        // reads "2 / 3".
        if (imgs.size > 1) {
            Row(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                for (i in imgs.indices) {
                    Box(
                        modifier = Modifier
                            .size(if (i == pager.currentPage) 14.dp else 6.dp, 6.dp)
                            .clip(RoundedCornerShape(999.dp))
                            .background(if (i == pager.currentPage) Color.White else Color(0x80FFFFFF))
                    )
                }
            }
            Text(
                text = "${pager.currentPage + 1} / ${imgs.size}",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(14.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(Color(0x66000000))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                fontSize = 12.sp, color = Color.White, fontFamily = FontFamilies.sansFamily()
            )
        }
    }
}

/**
 * Full product body in one vertical scroll: gallery, price band with an optional badge pill, title
 * and summary, shipping and service chips, spec table, comment summary and HTML description. Apart
 * from its scroll state, everything here is derived from detail and the passed strings.
 */
@Composable
fun ProductDetailContent(detail: com.telriza.app.shop.ShopProductDetail, c: Context, badge: String, services: List<String>, navActions: com.telriza.app.screens.NavActions) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 76.dp)) {
        ProductImagePager(images = detail.images)
        Row(
            modifier = Modifier.fillMaxWidth().background(shopCardBg).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // The headline price is the cheapest sku's price, falling back to the product
                    // price when there are no skus. The struck market price comes from that same
                    // cheapest sku, not from the lowest market price across skus. Example: skus at
                    // 59/79 and 39/45 show 39 with the 起 suffix and 45 struck through.
                    val spec = detail.skus.minByOrNull { it.price }
                    val minPrice = spec?.price ?: detail.price
                    val minMkt = spec?.marketPrice ?: detail.marketPrice
                    Text(text = "¥" + formatPrice(minPrice), fontSize = 28.sp, color = shopPriceRed, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.sansFamily())
                    // The 起 suffix is added only when more than one sku exists, marking the shown
                    // price as the minimum.
                    if (detail.skus.size > 1) {
                        Text(text = "起", modifier = Modifier.padding(start = 4.dp, bottom = 4.dp), fontSize = 13.sp, color = shopPriceRed.copy(alpha = 0.75f))
                    }
                    if (minMkt > minPrice) {
                        Text(
                            text = "¥" + formatPrice(minMkt),
                            modifier = Modifier.padding(start = 9.dp, bottom = 3.dp),
                            fontSize = 13.sp,
                            color = Color.White.copy(alpha = 0.4f),
                            textDecoration = TextDecoration.LineThrough
                        )
                    }
                }
                Row(modifier = Modifier.padding(top = 7.dp), horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    if (detail.sales > 0) {
                        Text(text = "已售 " + formatSales(detail.sales), fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f), fontFamily = FontFamilies.sansFamily())
                    }
                    if (detail.area.isNotBlank()) {
                        Text(text = detail.area, fontSize = 12.sp, color = Color.White.copy(alpha = 0.55f))
                    }
                }
            }
            // badge comes from the shop settings, and a blank value hides the pill entirely.
            if (badge.isNotBlank()) {
                Text(
                    text = badge,
                    modifier = Modifier.clip(RoundedCornerShape(999.dp)).background(shopGoldFill).padding(horizontal = 10.dp, vertical = 5.dp),
                    fontSize = 10.sp, color = shopGoldInk, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.sansFamily()
                )
            }
        }
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(text = detail.title, fontSize = 21.sp, color = AppPalette.ink, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.titleFamily(), lineHeight = 28.sp)
            if (detail.summary.isNotBlank()) {
                Text(text = detail.summary, modifier = Modifier.padding(top = 9.dp), fontSize = 13.5.sp, color = AppPalette.ink2, lineHeight = 20.sp)
            }
        }
        // The first chip is always about shipping: a freight amount when freight is above 0.0,
        // otherwise the 包邮 label. The shop's service labels follow in their given order.
        val chips = listOf(if (detail.freight > 0.0) "运费 ¥" + formatPrice(detail.freight) else "包邮") + services
        if (chips.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                for (chip in chips) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A 6 dp square rotated 45 degrees draws a diamond bullet before each
                        // chip.
                        Box(modifier = Modifier.size(6.dp).rotate(45f).background(shopBulletColor))
                        Text(text = chip, modifier = Modifier.padding(start = 6.dp), fontSize = 12.5.sp, color = AppPalette.ink2, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        SectionTitle(title = "规格参数")
        ProductSpecs(detail = detail)
        // Comments are looked up by ShopSession.currentProductId rather than by an id on detail,
        // so the module follows the session's current product.
        ProductCommentsModule(goodId = ShopSession.currentProductId, navActions = navActions)
        SectionTitle(title = "商品详情")
        // A blank HTML description shows a fallback text instead of creating a WebView.
        if (detail.content.isNotBlank()) {
            DetailWebView(html = detail.content)
        } else {
            TitleText(text = "暂无图文详情")
        }
    }
}

/**
 * Loads and shows only the comment summary, its count and score, for one product. It renders
 * nothing until a summary with a positive count arrives.
 */
@Composable
fun ProductCommentsModule(goodId: Int, navActions: com.telriza.app.screens.NavActions) {
    val repo = remember { LuopanRepository() }
    // Keyed on goodId, so switching products resets the summary to null before the new request
    // finishes, and the old header disappears.
    var data by remember(goodId) { mutableStateOf<GoodCommentsData?>(null) }
    LaunchedEffect(goodId) {
        // Ids of 0 or below skip the request and leave the module empty. Only a response code of
        // 200 stores data; any other code keeps the module hidden.
        if (goodId > 0) {
            val result = repo.fetchGoodComments(goodId, 1, 1, "all")
            if (result.code == 200) data = result.data
        }
    }
    val comments = data
    if (comments == null || comments.summary.count <= 0) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(7.dp).rotate(45f).background(AppPalette.highlight))
        Text(text = "宝贝评价", modifier = Modifier.padding(start = 9.dp), fontSize = 17.sp, color = AppPalette.ink, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.titleFamily())
        Text(text = "(${comments.summary.count})", modifier = Modifier.padding(start = 4.dp), fontSize = 13.sp, color = AppPalette.ink3)
        // The score is formatted with one decimal place, so 4.67 gives ★4.7.
        Text(
            text = "★${String.format("%.1f", comments.summary.score)}",
            modifier = Modifier.padding(start = 10.dp),
            fontSize = 13.sp, color = Color(0xFFF5A623), fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Skeleton shown while loading when no matching preview card exists: a square image block, a 64 dp
 * price band, title bars at 85% and 60% width, and two body bars.
 */
@Composable
fun LoadingPlaceholder() {
    Column(modifier = Modifier.fillMaxSize()) {
        PlaceholderBlock(Modifier.fillMaxWidth().aspectRatio(1f), "产品大图")
        Box(modifier = Modifier.fillMaxWidth().height(64.dp).background(shopCardBg))
        Column(modifier = Modifier.padding(16.dp)) {
            PlaceholderBlock(Modifier.fillMaxWidth(0.85f).height(22.dp).clip(RoundedCornerShape(6.dp)), "")
            Spacer(modifier = Modifier.height(10.dp))
            PlaceholderBlock(Modifier.fillMaxWidth(0.6f).height(22.dp).clip(RoundedCornerShape(6.dp)), "")
            Spacer(modifier = Modifier.height(18.dp))
            PlaceholderBlock(Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(5.dp)), "")
            Spacer(modifier = Modifier.height(8.dp))
            PlaceholderBlock(Modifier.fillMaxWidth(0.9f).height(14.dp).clip(RoundedCornerShape(5.dp)), "")
        }
    }
}

/**
 * Section header with an accent diamond bullet before the title.
 */
@Composable
fun SectionTitle(title: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.size(7.dp).rotate(45f).background(AppPalette.accent))
        Text(text = title, modifier = Modifier.padding(start = 9.dp), fontSize = 17.sp, color = AppPalette.ink, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.titleFamily())
    }
}

/**
 * Builds label/value pairs from the filled-in fields only, in a fixed order, then lays them out
 * two per row in a rounded table.
 */
@Composable
fun ProductSpecs(detail: ShopProductDetail) {
    val kv = mutableListOf<Pair<String, String>>()
    if (detail.spec.isNotBlank()) kv += "规格" to detail.spec
    if (detail.unit.isNotBlank()) kv += "单位" to detail.unit
    // Weight is formatted through formatPrice with a kg suffix, and a weight of 0.0 or less is
    // left out.
    if (detail.weight > 0.0) kv += "重量" to formatPrice(detail.weight) + " kg"
    if (detail.origin.isNotBlank()) kv += "产地" to detail.origin
    // Stock falls back to the 件 unit when unit is blank. Example: stock 12 with unit 箱 gives "12
    // 箱".
    if (detail.stock > 0) kv += "库存" to "${detail.stock} ${detail.unit.ifBlank { "件" }}"
    // With no pairs at all, a fallback text replaces the table.
    if (kv.isEmpty()) {
        TitleText(text = "暂无规格参数")
        return
    }
    // chunked(2) groups the pairs per row, so five pairs give rows of 2, 2 and 1.
    val rows = kv.chunked(2)
    Column(modifier = Modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.surface)) {
        rows.forEachIndexed { index, row ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 13.dp)) {
                for ((k, v) in row) {
                    Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Text(text = k, fontSize = 14.sp, color = AppPalette.ink3, modifier = Modifier.width(56.dp))
                        Text(
                            text = v, fontSize = 14.sp, color = AppPalette.ink, fontWeight = FontWeight.Medium,
                            maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f)
                        )
                    }
                }
                // A lone pair in the last row is followed by an equal-weight spacer, so it keeps
                // half the width instead of stretching across the row.
                if (row.size == 1) Spacer(modifier = Modifier.weight(1f))
            }
            // Dividers go only between rows, never after the last one.
            if (index < rows.lastIndex) {
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppPalette.divider))
            }
        }
    }
}

/**
 * Screen entry point that holds the detail, the loading flags, the shop settings, the unread count
 * and the open sheet mode. It layers body, top bar, bottom bar and sheet in one Box, so later
 * children draw on top of earlier ones.
 */
@Composable
fun ShopProductScreen(nav: com.telriza.app.screens.NavActions) {
    val c = LocalContext.current
    val repo = remember { ShopRepository() }
    val mallRepo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    var d by remember { mutableStateOf<com.telriza.app.shop.ShopProductDetail?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf(false) }
    var notFound by remember { mutableStateOf(false) }
    // Default service labels and badge are shown until fetchShopInfo succeeds, and they stay in
    // place if the call throws or returns no data.
    var shopServices by remember { mutableStateOf(listOf("正品保障", "厂家直发", "7 天退换")) }
    var shopBadge by remember { mutableStateOf("招牌 · 师傅都在用") }
    var csUnread by remember { mutableStateOf(0) }

    // Non-null while the sku sheet is open; the value records whether the sheet was opened for
    // add-to-cart or for buy.
    var selectedSku by remember { mutableStateOf<SkuSheetMode?>(null) }
    // Handle of the running detail load, kept so that a new load can cancel the previous one.
    var detailJob by remember { mutableStateOf<Job?>(null) }

    // Keyed on Unit, so shop settings are fetched once while the screen stays in composition, not
    // once per product.
    LaunchedEffect(Unit) {
        // load shop settings
        runCatching { mallRepo.fetchShopInfo() }.getOrNull()?.data?.let { info ->
            shopBadge = info.badge
            shopServices = info.services
        }
    }

    // Restarts the product load. It cancels any earlier job first so two loads cannot race to
    // write d, then resets the flags inside a new coroutine in the screen's scope.
    fun loadDetail() {
        detailJob?.cancel()
        detailJob = scope.launch {
            loading = true
            error = false
            notFound = false
            // runCatching also catches a CancellationException, so ensureActive() rethrows when
            // this job was cancelled. A superseded load then writes neither d nor the flags, and
            // the newer job owns them. A null result counts as a missing product, not as an error.
            runCatching { repo.loadProduct(ShopSession.currentProductId) }
                .also { ensureActive() }
                .onSuccess { result ->
                    d = result
                    notFound = result == null
                }
                .onFailure { error = true }
            // Reached after both success and failure, so loading ends for every job that was not
            // cancelled.
            loading = false
        }
    }

    // Reloads whenever the value of ShopSession.currentProductId seen at recomposition changes,
    // including on the first composition.
    LaunchedEffect(ShopSession.currentProductId) {
        loadDetail()
    }

    // poll the customer-service unread count
    LaunchedEffect(Unit) {
        // Loops while this effect stays in composition, refreshing every 45,000 ms, and a null
        // count is shown as 0. Cancellation ends the loop at the delay when the screen leaves
        // composition.
        while (true) {
            val r = mallRepo.fetchCsUnread().data
            csUnread = r ?: 0
            kotlinx.coroutines.delay(45_000)
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(AppPalette.background)) {
        // Order matters: loading wins over every other state, so an earlier product held in d
        // stays hidden behind the loading body while a reload runs.
        when {
            loading -> {
                // The list card is used as a preview only when its id matches the product being
                // loaded; otherwise the skeleton shows.
                val card = ShopSession.previewCard?.takeIf { it.id == ShopSession.currentProductId }
                card?.let { PriceBlock(detail = it) } ?: LoadingPlaceholder()
            }
            notFound -> EmptyState { Text(text = "商品不存在") }
            // Retry calls loadDetail again; cancelling the finished, failed job has no effect.
            error -> LoadErrorState { loadDetail() }
            d != null -> ProductDetailContent(
                detail = d!!,
                c = c,
                badge = shopBadge,
                services = shopServices,
                navActions = nav
            )
            else -> {}
        }
        // The top bar sits in the same Box after the body, so it floats over the image instead of
        // pushing content down.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TopBarIconButton(text = "‹", onClick = { nav.pop() })
            Spacer(modifier = Modifier.weight(1f))
            // Share does nothing until a detail is loaded, and shareProduct runs in a coroutine of
            // the screen's scope.
            TopBarIconButton(text = null, iconRes = R.drawable.ic_share, onClick = {
                d?.let { detail -> scope.launch { shareProduct(c, detail) } }
            })
            Spacer(modifier = Modifier.width(8.dp))
            TopBarIconButton(text = null, iconRes = R.drawable.ic_disc_q_goods, onClick = { nav.openShopHome() })
        }
        // The bottom bar appears only while a product is loaded and no loading, error or not-found
        // state is active, so add and buy can only open the sheet for a shown product.
        if (d != null && !loading && !error && !notFound) {
            BottomBar(
                modifier = Modifier.align(Alignment.BottomCenter),
                onService = { nav.openCustomerService() },
                badge = csUnread,
                onCart = { nav.openCart() },
                onAdd = { selectedSku = SkuSheetMode.ADD },
                onBuy = { selectedSku = SkuSheetMode.BUY }
            )
        }
        // Copied to a local so the confirm callback keeps the mode after selectedSku is reset to
        // null.
        val mode = selectedSku
        if (mode != null) {
            val detail = d
            // If a reload starts while the sheet is open, the sheet hides but selectedSku stays
            // set, so the sheet reopens once the load completes.
            if (detail != null && !loading && !error && !notFound) {
                SkuSheet(
                    detail,
                    mode,
                    { selectedSku = null },
                    { sku, count ->
                        selectedSku = null
                        // The sheet is closed before the launch. ADD adds the chosen sku and count
                        // to the cart through the repository, and any other mode opens checkout
                        // with them.
                        scope.launch {
                            if (mode == SkuSheetMode.ADD) {
                                mallRepo.addToCart(sku.id, count)
                            } else {
                                nav.openCheckout(sku.id, count)
                            }
                        }
                    }
                )
            }
        }
    }
}
