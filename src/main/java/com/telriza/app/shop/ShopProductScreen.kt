/*
 * Renders a product detail page from a loading placeholder through to full content, with a
 * floating top bar, a bottom purchase bar and a spec selection sheet. ShopProductScreen holds the
 * screen state (loading, error, not-found, detail, purchase option, unread count). It reloads the
 * detail through loadDetail whenever ShopState.currentGoodId changes, and picks one body: a
 * preview or skeleton while loading, a message, a retry view, or ProductDetailContent.
 * ProductDetailContent stacks ImagePager, the price band, the spec table, the review summary and
 * DetailWebView in one vertical scroll. The purchase bar and sheet appear only once a detail
 * object is present.
 */
package com.telriza.app.shop

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.widget.Toast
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.telriza.app.luopanapi.MallRepository
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.NumberFontFamily
import com.telriza.app.ui2.TitleFontFamily
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 底栏小图标钮：文字字形或图标，可带红点。 */
@Composable
fun BottomTab(text: String, glyph: String?, icon: Int? = null, showDot: Boolean = false, onClick: () -> Unit) {
    // The width is fixed at 52dp, so every tab takes the same slot no matter how long its label
    // is, and the whole column is one click target.
    Column(Modifier.width(52.dp).clickable { onClick() }, horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            // A glyph wins over an icon when both are given; if both are null, only the label is
            // drawn.
            if (glyph != null) {
                Text(glyph, color = AppColors.InkSoft, fontSize = 19.sp)
            } else if (icon != null) {
                Icon(painterResource(icon), contentDescription = text, modifier = Modifier.size(21.dp), tint = AppColors.InkSoft)
            }
            // The dot is aligned to the icon box's top-end corner and then nudged 3dp right and
            // 2dp up, so it sits partly outside the glyph.
            if (showDot) {
                Box(Modifier.align(Alignment.TopEnd).offset(3.dp, (-2).dp).size(8.dp).clip(CircleShape).background(AppColors.Accent))
            }
        }
        Text(text, modifier = Modifier.padding(top = 2.dp), color = AppColors.InkMute, fontSize = 10.5.sp)
    }
}

/** 详情未加载完时，用列表页带过来的商品卡片先行展示。 */
@Composable
fun ProductPreview(card: ShopProductCard) {
    // The 76dp of bottom padding matches ProductDetailContent, so the text sits in the same place
    // when the preview gives way to the loaded page.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 76.dp)) {
        // The card carries one image, so the pager gets a one-item list and shows neither dots nor
        // a counter.
        ImagePager(listOf(card.image))
        Row(Modifier.fillMaxWidth().background(ShopCardBg).padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    Text("¥" + formatPrice(card.price), color = PriceRed, fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFamily = NumberFontFamily)
                    // The struck-through original price appears only when it is strictly higher,
                    // e.g. 99 against 69, and not when the two are equal.
                    if (card.originalPrice > card.price) {
                        Text("¥" + formatPrice(card.originalPrice), modifier = Modifier.padding(start = 9.dp, bottom = 3.dp),
                            color = Color.White.copy(alpha = 0.4f), fontSize = 13.sp, textDecoration = TextDecoration.LineThrough)
                    }
                }
                Row(Modifier.padding(top = 7.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                    // A zero sold count hides the "已售" text rather than showing "已售 0".
                    if (card.sold > 0) {
                        Text("已售 " + formatCount(card.sold), color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp, fontFamily = NumberFontFamily)
                    }
                    if (!card.label.isBlank()) {
                        Text(card.label, color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp)
                    }
                }
            }
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(card.title, color = AppColors.Ink, fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, fontFamily = TitleFontFamily, lineHeight = 28.sp)
            if (!card.subtitle.isBlank()) {
                Text(card.subtitle, modifier = Modifier.padding(top = 9.dp), color = AppColors.InkSoft, fontSize = 13.5.sp, lineHeight = 20.sp)
            }
        }
        // Two shimmer bars stand in for the spec and detail sections that only the loaded detail
        // can fill.
        Column(Modifier.padding(16.dp)) {
            SkeletonBlock(Modifier.fillMaxWidth().height(14.dp).clip(RoundedCornerShape(5.dp)), "")
            Spacer(Modifier.height(8.dp))
            SkeletonBlock(Modifier.fillMaxWidth(0.9f).height(14.dp).clip(RoundedCornerShape(5.dp)), "")
        }
    }
}

@Composable
fun BottomActionBar(modifier: Modifier, onContact: () -> Unit, unread: Int, onShop: () -> Unit, onAddCart: () -> Unit, onBuyNow: () -> Unit) {
    // navigationBarsPadding keeps the buttons above the system navigation bar, while the surface
    // background still extends behind it.
    Column(modifier.fillMaxWidth().background(AppColors.Surface).navigationBarsPadding()) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Line))
        Row(Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 9.dp), verticalAlignment = Alignment.CenterVertically) {
            // The red dot on the customer service tab follows the unread count: any value above
            // zero shows it and zero hides it.
            BottomTab("客服", "♡", null, unread > 0, { onContact() })
            BottomTab("购物车", null, R.drawable.ic_disc_q_goods, onClick = { onShop() })
            Spacer(Modifier.width(8.dp))
            // Both pill buttons use weight(1f), so they split the width left after the two fixed
            // 52dp tabs and the spacers equally. The 999dp corner radius is larger than half the
            // 46dp height, which gives fully rounded ends.
            Box(Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(999.dp)).background(TagBackground).clickable { onAddCart() }, contentAlignment = Alignment.Center) {
                Text("加入购物车", color = TagText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            Spacer(Modifier.width(10.dp))
            Box(Modifier.weight(1f).height(46.dp).clip(RoundedCornerShape(999.dp)).background(BuyBackground).clickable { onBuyNow() }, contentAlignment = Alignment.Center) {
                Text("立即购买", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** 顶部半透明圆形图标钮：文字字形或图标。 */
@Composable
fun IconTopBarButton(glyph: String?, icon: Int? = null, onClick: () -> Unit) {
    // As in BottomTab, a glyph takes priority over an icon. The icon is given no content
    // description.
    Box(Modifier.size(38.dp).clip(CircleShape).background(Color(0x99FFFFFF)).clickable { onClick() }, contentAlignment = Alignment.Center) {
        if (glyph != null) {
            Text(glyph, color = AppColors.Ink, fontSize = 24.sp)
        } else if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.Ink)
        }
    }
}

/** 图文详情：首帧先占位，下一帧再创建 WebView。 */
@Composable
fun DetailWebView(html: String) {
    // The flag starts false on each new entry into composition, so the WebView is never built in
    // the same frame as the rest of the page.
    val ready = remember { mutableStateOf(false) }
    // The effect runs only after the first composition is applied. Its state write then triggers
    // the second pass, which builds the WebView.
    LaunchedEffect(Unit) { ready.value = true }
    // The empty 220dp box keeps some height in the scroll content during that first frame.
    if (!ready.value) { Box(Modifier.fillMaxWidth().height(220.dp)); return }
    // The fragment is wrapped in a full document with a viewport meta and CSS that caps images at
    // the page width, so wide images scale down instead of scrolling sideways. The wrapper is
    // rebuilt only when html changes.
    val page = remember(html) {
        """<!doctype html><html><head><meta charset="utf-8">
        <meta name="viewport" content="width=device-width,initial-scale=1">
        <style>html,body{margin:0;padding:0}body{font-size:15px;color:#333;line-height:1.7;word-wrap:break-word}
        img{max-width:100%!important;height:auto;display:block;margin:0 auto}</style></head>
        <body>""" + html + "</body></html>"
    }
    // A new WebView is created by the factory once per view instance. update loads the wrapped
    // page with a null base URL as UTF-8 HTML.
    AndroidView(
        factory = { context -> WebView(context) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
        update = { webView -> webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null) },
    )
}

@Composable
fun ImagePager(images: List<String>) {
    // 没有图片时保留一页空图位
    val imgs = if (images.isEmpty()) listOf("") else images
    // The page count is supplied as a lambda, so the pager reads the current list size on each
    // recomposition.
    val pagerState = rememberPagerState(pageCount = { imgs.size })
    Box(Modifier.fillMaxWidth().aspectRatio(1f).background(ShopCardBg)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            ShopImage(imgs[page], Modifier.fillMaxSize(), 0, "产品大图")
        }
        // With a single image, the indicator dots and the counter are both left out.
        if (imgs.size > 1) {
            Row(Modifier.align(Alignment.BottomCenter).padding(bottom = 14.dp), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                val count = imgs.size
                for (i in 0 until count) {
                    // The current page's dot is stretched to 14dp wide while the others stay 6dp,
                    // and it is drawn in opaque white against translucent white.
                    Box(
                        Modifier.size(if (i == pagerState.currentPage) 14.dp else 6.dp, 6.dp)
                            .clip(RoundedCornerShape(999.dp))
                            .background(if (i == pagerState.currentPage) Color.White else Color(0x80FFFFFF))
                    )
                }
            }
            // currentPage is zero-based, so the second of five images shows "2 / 5".
            Text(
                "${pagerState.currentPage + 1} / ${imgs.size}",
                modifier = Modifier.align(Alignment.BottomEnd).padding(14.dp).clip(RoundedCornerShape(999.dp))
                    .background(Color(0x66000000)).padding(horizontal = 10.dp, vertical = 4.dp),
                color = Color.White, fontSize = 12.sp, fontFamily = NumberFontFamily,
            )
        }
    }
}

@Composable
fun ProductDetailContent(detail: ShopProductDetail, context: Context, badge: String, services: List<String>, nav: NavigationActions) {
    // The bottom padding keeps the last section clear of the BottomActionBar, which overlays the
    // screen's bottom edge.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 76.dp)) {
        ImagePager(detail.images)
        Row(Modifier.fillMaxWidth().background(ShopCardBg).padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.Bottom) {
                    // 以最低价 SKU 作为展示价
                    val cheapest = detail.skus.minByOrNull { it.price }
                    // The price and original price both come from the same cheapest SKU. With SKUs
                    // at 39 and 59, 39 is shown. With no SKUs, the product-level prices are used.
                    val price = cheapest?.price ?: detail.price
                    val originalPrice = cheapest?.originalPrice ?: detail.originalPrice
                    Text("¥" + formatPrice(price), color = PriceRed, fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFamily = NumberFontFamily)
                    // "起" ("from") is appended only when there is more than one SKU, since a
                    // single SKU's price is exact.
                    if (detail.skus.size > 1) {
                        Text("起", modifier = Modifier.padding(start = 4.dp, bottom = 4.dp), color = PriceRed.copy(alpha = 0.75f), fontSize = 13.sp)
                    }
                    // The comparison uses the cheapest SKU's own original price, so a higher
                    // original price on another SKU never causes a strike-through.
                    if (originalPrice > price) {
                        Text("¥" + formatPrice(originalPrice), modifier = Modifier.padding(start = 9.dp, bottom = 3.dp),
                            color = Color.White.copy(alpha = 0.4f), fontSize = 13.sp, textDecoration = TextDecoration.LineThrough)
                    }
                }
                Row(Modifier.padding(top = 7.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                    if (detail.sold > 0) {
                        Text("已售 " + formatCount(detail.sold), color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp, fontFamily = NumberFontFamily)
                    }
                    if (!detail.label.isBlank()) {
                        Text(detail.label, color = Color.White.copy(alpha = 0.55f), fontSize = 12.sp)
                    }
                }
            }
            // The badge is right-aligned in the price band because the price column takes
            // weight(1f). A blank badge leaves that space empty.
            if (!badge.isBlank()) {
                Text(badge, modifier = Modifier.clip(RoundedCornerShape(999.dp)).background(TagBackground).padding(horizontal = 10.dp, vertical = 5.dp),
                    color = TagText, fontSize = 10.sp, fontWeight = FontWeight.SemiBold, fontFamily = NumberFontFamily)
            }
        }
        Column(Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Text(detail.title, color = AppColors.Ink, fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, fontFamily = TitleFontFamily, lineHeight = 28.sp)
            if (!detail.subtitle.isBlank()) {
                Text(detail.subtitle, modifier = Modifier.padding(top = 9.dp), color = AppColors.InkSoft, fontSize = 13.5.sp, lineHeight = 20.sp)
            }
        }
        // The first tag is always the freight tag: "运费 ¥x" when freight is positive, otherwise
        // "包邮". The shop's service tags follow in their given order.
        val tags = listOf(if (detail.freight > 0.0) "运费 ¥" + formatPrice(detail.freight) else "包邮") + services
        if (tags.isNotEmpty()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(18.dp), verticalAlignment = Alignment.Top) {
                for (tag in tags) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.size(6.dp).rotate(45f).background(BulletColor))
                        Text(tag, modifier = Modifier.padding(start = 6.dp), color = AppColors.InkSoft, fontSize = 12.5.sp, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
        SectionTitle("规格参数")
        ProductSpecTable(detail)
        // The review summary is looked up by ShopState.currentGoodId rather than by this detail
        // object.
        ProductCommentsModule(ShopState.currentGoodId, nav)
        SectionTitle("商品详情")
        // With no HTML, no WebView is created and a plain hint is shown instead.
        if (!detail.detailHtml.isBlank()) {
            DetailWebView(detail.detailHtml)
        } else {
            EmptyHint("暂无图文详情")
        }
    }
}

/** 评价概要：无评价时不渲染。 */
@Composable
fun ProductCommentsModule(goodId: Int, nav: NavigationActions) {
    // The comments call goes through its own MallRepository instance, remembered for the life of
    // this composable.
    val repo = remember { MallRepository() }
    // Keying on goodId resets the summary to null when the product changes, so the old product's
    // reviews are not shown while the new ones load.
    val data = remember(goodId) { mutableStateOf<GoodCommentsData?>(null) }
    LaunchedEffect(goodId) {
        // A non-positive id skips the request, so the state stays null and the section renders
        // nothing.
        if (goodId <= 0) return@LaunchedEffect
        // Only one request is made per goodId, passing 1, 1 and "all". The summary block is all
        // that is read from the result.
        val result = repo.goodComments(goodId, 1, 1, "all")
        if (result.code == 200) {
            data.value = result.data
        }
    }
    // Until data arrives, or when the request returned a non-200 code, the module emits nothing
    // and takes no space.
    val value = data.value ?: return
    if (value.summary.total <= 0) return
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(7.dp).rotate(45f).background(AppColors.Gold))
        Text("宝贝评价", modifier = Modifier.padding(start = 9.dp), color = AppColors.Ink, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
        Text("(" + value.summary.total + ")", modifier = Modifier.padding(start = 4.dp), color = AppColors.InkMute, fontSize = 13.sp)
        // The rating is formatted to one decimal in the default locale, e.g. 4.66 becomes "★4.7".
        Text("★" + String.format("%.1f", value.summary.rating), modifier = Modifier.padding(start = 10.dp),
            color = Color(0xFFF5A623), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun ProductSkeleton() {
    Column(Modifier.fillMaxSize()) {
        // The skeleton follows the detail layout: a square image, a 64dp price band, two title
        // bars at 85% and 60% width, then two text lines.
        SkeletonBlock(Modifier.fillMaxWidth().aspectRatio(1f), "产品大图")
        Box(Modifier.fillMaxWidth().height(64.dp).background(ShopCardBg))
        Column(Modifier.padding(16.dp)) {
            SkeletonBlock(Modifier.fillMaxWidth(0.85f).height(22.dp).clip(RoundedCornerShape(6.dp)), "")
            Spacer(Modifier.height(10.dp))
            SkeletonBlock(Modifier.fillMaxWidth(0.6f).height(22.dp).clip(RoundedCornerShape(6.dp)), "")
            Spacer(Modifier.height(18.dp))
            SkeletonBlock(Modifier.fillMaxWidth(1f).height(14.dp).clip(RoundedCornerShape(5.dp)), "")
            Spacer(Modifier.height(8.dp))
            SkeletonBlock(Modifier.fillMaxWidth(0.9f).height(14.dp).clip(RoundedCornerShape(5.dp)), "")
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(7.dp).rotate(45f).background(AppColors.Accent))
        Text(text, modifier = Modifier.padding(start = 9.dp), color = AppColors.Ink, fontSize = 17.sp, fontWeight = FontWeight.Bold, fontFamily = TitleFontFamily)
    }
}

private suspend fun loadDetail(
    repo: ShopRepository,
    d: MutableState<ShopProductDetail?>,
    loading: MutableState<Boolean>,
    error: MutableState<Boolean>,
    notFound: MutableState<Boolean>,
) {
    // The flags are cleared before the request, so a retry from the error view switches straight
    // back to the loading branch.
    loading.value = true
    error.value = false
    notFound.value = false
    // The id is read when the call runs, so a retry always targets the current product.
    try {
        val detail = repo.detail(ShopState.currentGoodId)
        // A null result marks the product as not found and leaves any previous detail in d
        // untouched.
        if (detail == null) notFound.value = true else d.value = detail
    } catch (e: Exception) {
        error.value = true
    } finally {
        // loading is cleared in finally, so both a success and a thrown exception let the screen
        // leave the loading branch.
        loading.value = false
    }
}

@Composable
fun ShopProductScreen(nav: NavigationActions) {
    val context = LocalContext.current
    val repo = remember { ShopRepository() }
    val mallRepo = remember { MallRepository() }
    val scope = rememberCoroutineScope()
    // Loading starts true, so the first frame shows the preview or skeleton before any request has
    // been made.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf(false) }
    val notFound = remember { mutableStateOf(false) }
    val d = remember { mutableStateOf<ShopProductDetail?>(null) }
    val shopBadge = remember { mutableStateOf("招牌 · 师傅都在用") }
    val shopServices = remember { mutableStateOf(listOf("正品保障", "厂家直发", "7 天退换")) }
    LaunchedEffect(Unit) {
        // If shopInfo fails or has no data, the badge and service tags keep their built-in
        // defaults.
        runCatching { mallRepo.shopInfo() }.getOrNull()?.data?.let { info ->
            shopBadge.value = info.badge
            shopServices.value = info.services
        }
    }
    // Keyed on the current product id, so changing ShopState.currentGoodId starts a new load. The
    // load runs in the effect itself, so a change of id cancels the earlier load.
    LaunchedEffect(ShopState.currentGoodId) {
        loadDetail(repo, d, loading, error, notFound)
    }
    val purchase = remember { mutableStateOf<PurchaseOption?>(null) }
    val csUnread = remember { mutableStateOf(0) }
    // 客服未读数轮询
    LaunchedEffect(Unit) {
        // Polls every 45 seconds. The loop ends when the effect is cancelled as the screen leaves
        // composition, because delay is cancellable.
        while (true) {
            csUnread.value = mallRepo.csUnreadCount().data ?: 0
            delay(45000L)
        }
    }
    Box(Modifier.fillMaxSize().background(AppColors.Background)) {
        // Loading is checked first, so during a retry the error view is replaced by the preview or
        // skeleton even though error has not yet been re-read.
        if (loading.value) {
            var card = ShopState.cachedCard
            // The cached list card is used only when its id matches the product being loaded.
            // Otherwise the generic skeleton is shown.
            if (card == null || card.id != ShopState.currentGoodId) {
                card = null
            }
            if (card != null) {
                ProductPreview(card)
            } else {
                ProductSkeleton()
            }
        } else if (notFound.value) {
            CenterMessage { Text("商品不存在或已下架", color = AppColors.InkMute, fontSize = 14.sp) }
        } else if (error.value) {
            // Retry calls the same loadDetail with the same state holders, so the flag handling is
            // identical to the first load.
            LoadErrorView(onRetry = { scope.launch { loadDetail(repo, d, loading, error, notFound) } })
        } else if (d.value != null) {
            val value = d.value!!
            ProductDetailContent(value, context, shopBadge.value, shopServices.value, nav)
        }
        // The top bar is drawn after the body in the same Box, so it floats over the image pager
        // instead of pushing the content down.
        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconTopBarButton("‹", onClick = { nav.back() })
            Spacer(Modifier.weight(1f))
            // Sharing does nothing until the detail has loaded. It sends the product title as
            // plain text through the system chooser.
            IconTopBarButton(null, R.drawable.ic_share, {
                val detail = d.value
                if (detail != null) {
                    scope.launch {
                        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, detail.title)
                        context.startActivity(Intent.createChooser(intent, detail.title))
                    }
                }
            })
            Spacer(Modifier.width(8.dp))
            IconTopBarButton(null, R.drawable.ic_disc_q_goods, { nav.openShop() })
        }
        // The purchase bar needs a loaded detail, so it stays hidden in the preview, skeleton,
        // not-found and error states.
        if (d.value != null && !loading.value && !error.value && !notFound.value) {
            BottomActionBar(
                Modifier.align(Alignment.BottomCenter),
                onContact = { nav.openCustomerService() },
                unread = csUnread.value,
                onShop = { nav.openCart() },
                onAddCart = { if (nav.ensureLogin()) purchase.value = PurchaseOption.AddToCart },
                onBuyNow = { if (nav.ensureLogin()) purchase.value = PurchaseOption.BuyNow },
            )
        }
        // A non-null purchase option opens the SKU sheet. It is set only after nav.ensureLogin()
        // returns true, and setting it back to null closes the sheet.
        val option = purchase.value
        if (option != null) {
            val detail = d.value
            if (detail != null && !loading.value && !error.value && !notFound.value) {
                // The sheet is closed before the cart request starts, so a slow request leaves no
                // sheet open.
                SkuSheet(detail, option, { purchase.value = null }, { sku, quantity ->
                    purchase.value = null
                    scope.launch {
                        val result = mallRepo.addToCart(sku.id, quantity)
                        // A non-200 result shows the server's message as a toast. On success,
                        // buy-now goes on to the cart, while add-to-cart stays on the page.
                        if (result.code != 200) {
                            Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show()
                        } else if (option == PurchaseOption.BuyNow) {
                            nav.openCart()
                        }
                    }
                })
            }
        }
    }
}

/** 规格参数：两两一行；无内容时显示提示。 */
@Composable
fun ProductSpecTable(detail: ShopProductDetail) {
    // Rows are added in a fixed order, and a field is left out when it is blank or not positive,
    // so the grid holds only real values.
    val rows = buildList {
        if (!detail.spec.isBlank()) add("规格" to detail.spec)
        if (!detail.unit.isBlank()) add("单位" to detail.unit)
        if (detail.weight > 0.0) add("重量" to formatPrice(detail.weight) + " kg")
        if (!detail.origin.isBlank()) add("产地" to detail.origin)
        // Stock uses the product's unit when one is set, and falls back to "件" otherwise, e.g. "12
        // 件".
        if (detail.stock > 0) add("库存" to detail.stock.toString() + " " + (if (detail.unit.isBlank()) "件" else detail.unit))
    }
    if (rows.isEmpty()) { EmptyHint("暂无规格参数"); return }
    // Rows are grouped in pairs, so five rows make three lines, the last with a single cell.
    val chunks = rows.chunked(2)
    Column(Modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.Surface)) {
        chunks.forEachIndexed { index, pair ->
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 13.dp)) {
                for ((k, v) in pair) {
                    Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                        Text(k, color = AppColors.InkMute, fontSize = 14.sp, modifier = Modifier.width(56.dp))
                        Text(v, modifier = Modifier.weight(1f), color = AppColors.Ink, fontSize = 14.sp, fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis, maxLines = 1)
                    }
                }
                // A spacer fills the missing half of a one-cell line, so the lone cell keeps half
                // the width instead of stretching across the row.
                if (pair.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
            // Dividers go only between lines, so the last line has no rule beneath it.
            if (index < chunks.lastIndex) {
                Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.Line))
            }
        }
    }
}
