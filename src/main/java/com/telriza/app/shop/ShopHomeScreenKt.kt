/*
 * Builds the shop home page in Jetpack Compose: a top bar, then a spinner, a retry prompt, or a
 * lazy list of search bar, optional ad banner, category row, featured header and product tiles.
 * ShopHomeScreen owns all page state and seeds it from ShopState.homeCache. It then runs three
 * effects: a product load through ShopRepository, a coupon check that reruns whenever login state
 * changes, and a one-time banner fetch through LuopanRepository. The other composables hold no
 * page data and only render what they receive, reporting taps through lambdas that the screen
 * routes to NavigationActions or to ad tracking. A product tap writes the chosen id and summary
 * into ShopState before pushing the product page.
 */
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
import androidx.compose.material3.DropdownMenuItem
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
import com.telriza.app.ui2.AppColors
import com.telriza.app.screens.PageId as AppPage
import com.telriza.app.screens.NavActions as NavigationActions
import com.telriza.app.ui2.V4Fonts
import com.telriza.app.v4.isLoggedIn
import com.telriza.app.shop.ShopStyles.ProductImage
import com.telriza.app.shop.ShopStyles.formatDouble
import com.telriza.app.shop.ShopStyles.ShopCoral
import com.telriza.app.shop.ShopStyles.panel as ShopPanel
import com.telriza.app.shop.ShopStyles.gold1 as ShopGold
import com.telriza.app.shop.ShopStyles.inkOnGold as ShopInkOnGold
import com.telriza.app.shop.ShopStyles.areaColor as ShopAreaColor
import kotlinx.coroutines.launch

/** Voucher triptych: 5折 / 会员券 / VOUCHER. */
@Composable
private fun VoucherCardItem(modifier: Modifier) {
    // The caller sets the size; ShopAdItem passes a 96dp square. The card clips to 14dp corners,
    // fills with ShopCoral and centers one row holding the discount column and the two-line side
    // label.
    Box(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(ShopCoral)
            .drawBehind {
                // Perforated edge in front of the "VOUCHER" label.
                val x = size.width - 30.dp.toPx()
                // The dashed separator sits 30dp in from the right edge, so on the 96dp card it
                // falls at 66dp. drawBehind paints it beneath the text. The dash intervals are raw
                // pixels, 4 on and 4 off, not dp.
                drawLine(
                    color = Color.White.copy(alpha = 0.5f),
                    start = Offset(x, 0f),
                    end = Offset(x, size.height),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(4f, 4f))
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the discount column all the width left after the fixed-size side
            // label, so the discount block centers in the remaining space.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // Bottom alignment puts the small character on the baseline side of the large
                // digit, and its 4dp bottom padding raises it slightly. The digit's lineHeight
                // equals its font size, which removes extra leading above it.
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        text = "5",
                        color = ShopInkOnGold,
                        fontSize = 38.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = V4Fonts.monoFamily,
                        lineHeight = 38.sp
                    )
                    Text(
                        text = "折",
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = ShopInkOnGold,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = V4Fonts.serifFamily
                    )
                }
                Text(
                    text = "会员券",
                    modifier = Modifier.padding(top = 2.dp),
                    color = ShopInkOnGold.copy(alpha = 0.8f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // The embedded newline splits the label over two lines, and the 10sp line height keeps
            // the two 8sp lines tight against each other.
            Text(
                text = "VOU\nCHER",
                modifier = Modifier.padding(end = 6.dp),
                color = ShopInkOnGold.copy(alpha = 0.7f),
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.monoFamily,
                lineHeight = 10.sp
            )
        }
    }
}

/** Ad banner card: kicker / title / spec / price / image. */
@Composable
fun ShopAdItem(a: HomeAdDto, onClick: () -> Unit) {
    // Padding before clip forms the outer margin. The padding after clickable is the inner inset,
    // so the whole rounded panel, inset included, is the tap target.
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ShopPanel)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            // A blank kicker falls back to a fixed tag text, so the pill is always shown. The
            // 999dp corner radius makes the pill fully rounded at any height.
            val tag = a.kicker.ifBlank { "招牌 · 师傅都在用" }
            Text(
                text = tag,
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(ShopCoral)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = ShopInkOnGold,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.monoFamily
            )
            // Titles longer than two lines end in an ellipsis, which keeps the banner height
            // bounded.
            Text(
                text = a.title,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Black,
                fontFamily = V4Fonts.serifFamily,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Each optional field is drawn only when it is non-blank, so a sparse ad collapses to
            // tag and title without leaving empty gaps.
            if (a.spec.isNotBlank()) {
                Text(
                    text = a.spec,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Prices here are strings from the ad payload. The ¥ sign is prepended in the UI, and
            // both the price and the suffix are skipped when blank.
            Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Bottom) {
                if (a.price.isNotBlank()) {
                    Text(
                        text = "¥${a.price}",
                        color = ShopGold,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = V4Fonts.monoFamily
                    )
                }
                if (a.priceSuffix.isNotBlank()) {
                    Text(
                        text = a.priceSuffix,
                        modifier = Modifier.padding(start = 3.dp, bottom = 2.dp),
                        color = ShopGold.copy(alpha = 0.75f),
                        fontSize = 11.sp
                    )
                }
                // The struck-through market price appears only when it parses as a number and is
                // strictly greater than the current price; an unparseable current price counts as
                // 0.0. Example: price "99" with marketPrice "129" shows both. A marketPrice of
                // "99" or "abc" hides it. A price of "" with marketPrice "129" shows only the
                // struck ¥129.
                val original = a.marketPrice.toDoubleOrNull()
                val price = a.price.toDoubleOrNull() ?: 0.0
                if (original != null && original > price) {
                    Text(
                        text = "¥${a.marketPrice}",
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        // Any URL containing the coupon scheme swaps the product image for the drawn voucher card.
        // ShopHomeScreen uses the same substring test to hide this banner from users who already
        // hold an available coupon.
        if (a.url.contains("luopan://coupon")) {
            // 优惠券广告位
            VoucherCardItem(
                Modifier
                    .padding(start = 12.dp)
                    .size(96.dp)
            )
        } else {
            // Sized the same as the voucher card, so both banner variants keep an identical
            // height. aspectRatio(1f) keeps the slot square.
            ProductImage(
                a.image,
                Modifier
                    .padding(start = 12.dp)
                    .size(96.dp)
                    .aspectRatio(1f),
                14
            )
        }
    }
}

/** Banner card for a single product. */
@Composable
private fun ShopAdBannerItem(
    product: ShopProductCard,
    onClick: () -> Unit
) {
    // Uses the same panel layout as ShopAdItem but takes a ShopProductCard. The tag text is fixed,
    // the price is always shown, and both prices are numbers passed through formatDouble instead
    // of raw strings.
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(ShopPanel)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = "招牌 · 师傅都在用",
                modifier = Modifier
                    .clip(RoundedCornerShape(999.dp))
                    .background(ShopCoral)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = ShopInkOnGold,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.monoFamily
            )
            Text(
                text = product.title,
                modifier = Modifier.padding(top = 12.dp),
                color = Color.White,
                fontSize = 19.sp,
                fontWeight = FontWeight.Black,
                fontFamily = V4Fonts.serifFamily,
                lineHeight = 24.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            if (product.subtitle.isNotBlank()) {
                Text(
                    text = product.subtitle,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color.White.copy(alpha = 0.55f),
                    fontSize = 11.5.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Bottom) {
                Text(
                    text = "¥${formatDouble(product.price)}",
                    color = ShopGold,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = V4Fonts.monoFamily
                )
                // This is a numeric comparison, so the old price is struck through only when it is
                // strictly higher; equal prices show a single figure.
                if (product.marketPrice > product.price) {
                    Text(
                        text = "¥${formatDouble(product.marketPrice)}",
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 11.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
        }
        ProductImage(
            product.thumbnail,
            Modifier
                .padding(start = 12.dp)
                .size(96.dp)
                .aspectRatio(1f),
            14
        )
    }
}

/** Category row: up to four icon tiles. */
@Composable
private fun CategoryListItem(
    categories: List<ShopCategory>,
    onClick: (ShopCategory) -> Unit
) {
    // Each tile has weight 1, so the row is split evenly among however many tiles exist. With two
    // categories, each takes half the row minus the 4dp gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Only the first four categories are drawn and later entries are dropped. An empty list
        // yields an empty row, which the screen avoids by skipping the item.
        categories.take(4).forEach { c ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable { onClick(c) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(58.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(AppColors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is chosen by category id, not by name. Ids 1, 2 and 3 map to their
                    // own drawables, and every other id, including 0 or negatives, falls back to
                    // the ruler icon.
                    Icon(
                        painter = painterResource(
                            when (c.id) {
                                1 -> R.drawable.ic_svip_compass
                                2 -> R.drawable.ic_ob_measure
                                3 -> R.drawable.ic_disc_book
                                else -> R.drawable.ic_svip_ruler
                            }
                        ),
                        contentDescription = c.name,
                        modifier = Modifier.size(26.dp),
                        tint = AppColors.red
                    )
                }
                // Names are held to one line. No overflow style is set, so a long name is clipped
                // rather than ellipsized.
                Text(
                    text = c.name,
                    modifier = Modifier.padding(top = 8.dp),
                    color = AppColors.ink2,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Fills all remaining space and centers whatever it wraps. The screen uses it to place the loading
 * spinner in the middle of the area below the top bar.
 */
@Composable
fun ContentBoxItem(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        content()
    }
}

/** Centered hint line. */
@Composable
private fun HintItem(text: String) {
    // The 40dp padding applies on all four sides, so the hint sits well clear of neighbouring
    // items.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = AppColors.ink3, fontSize = 14.sp)
    }
}

/** Load error with a retry button. */
@Composable
fun RetryErrorItem(onRetry: () -> Unit) {
    // Tapping the pill calls onRetry. Resetting the error and loading flags is left to the caller,
    // as ShopHomeScreen does.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "加载失败", color = AppColors.ink3, fontSize = 15.sp)
            // Clickable is placed after the background and before the inner padding, so the whole
            // pill, padding included, responds to taps.
            Text(
                text = "点击重试",
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(RoundedCornerShape(999.dp))
                    .background(AppColors.surface)
                    .clickable { onRetry() }
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                color = AppColors.red,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/** Featured section title — gold diamond + 精选好物 + 把活干好的装备 + 全部. */
@Composable
private fun FeaturedBannerItem(onAll: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 7dp gold square rotated 45 degrees forms the diamond marker.
        Box(
            modifier = Modifier
                .size(7.dp)
                .rotate(45f)
                .background(AppColors.gold)
        )
        Text(
            text = "精选好物",
            modifier = Modifier.padding(start = 9.dp),
            color = AppColors.ink,
            fontSize = 21.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = V4Fonts.serifFamily
        )
        // The subtitle takes weight(1f), which pushes the 全部 link to the right edge and lets the
        // subtitle shrink on narrow screens.
        Text(
            text = "把活干好的装备",
            modifier = Modifier
                .weight(1f)
                .padding(start = 9.dp),
            color = AppColors.ink3,
            fontSize = 12.sp
        )
        // Clip comes before clickable, so the ripple stays inside the 10dp rounded shape.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { onAll() }
                .padding(horizontal = 6.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "全部",
                color = AppColors.ink3,
                fontSize = 12.5.sp,
                fontWeight = FontWeight.SemiBold
            )
            // contentDescription is null because the adjacent text already labels the action.
            Icon(
                painter = painterResource(R.drawable.ic_disc_chevron),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = AppColors.ink3
            )
        }
    }
}

/** Product grid tile: image, tag, title, subtitle, prices and sales. */
@Composable
fun ShopProductTile(p: ShopProductCard, onClick: () -> Unit) {
    // The whole card is one tap target that calls onClick. The image spans the full width at a 1:1
    // ratio, so the tile's height grows with its width.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(AppColors.surface)
            .clickable { onClick() }
    ) {
        Box {
            ProductImage(
                p.thumbnail,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                0
            )
            // The tag pill overlays the top-left corner of the image inside the Box. Its
            // background comes from ShopAreaColor applied to the tag text.
            if (p.tag.isNotBlank()) {
                Text(
                    text = p.tag,
                    modifier = Modifier
                        .padding(8.dp)
                        .clip(RoundedCornerShape(999.dp))
                        .background(ShopAreaColor(p.tag))
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    color = Color.White,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = V4Fonts.monoFamily
                )
            }
        }
        Column(Modifier.padding(start = 11.dp, top = 10.dp, end = 11.dp, bottom = 12.dp)) {
            // minLines = 2 reserves two lines even for short titles, so tiles with one-line and
            // two-line titles keep the same text height.
            Text(
                text = p.title,
                color = AppColors.ink,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.serifFamily,
                lineHeight = 19.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            if (p.subtitle.isNotBlank()) {
                Text(
                    text = p.subtitle,
                    modifier = Modifier.padding(top = 5.dp),
                    color = AppColors.ink3,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                Modifier
                    .padding(top = 9.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "¥${formatDouble(p.price)}",
                    color = AppColors.red,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = V4Fonts.monoFamily
                )
                // This uses the same strictly-greater rule as the banners: an equal market price
                // is not shown.
                if (p.marketPrice > p.price) {
                    Text(
                        text = "¥${formatDouble(p.marketPrice)}",
                        modifier = Modifier.padding(start = 6.dp, bottom = 1.dp),
                        color = AppColors.ink4,
                        fontSize = 10.5.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                // The spacer pushes the sales count to the right end. A count of zero or less
                // hides it entirely.
                Spacer(Modifier.weight(1f))
                if (p.sales > 0) {
                    // For example, 1234 sales shows as 已售 1.2k through formatSalesCount.
                    Text(
                        text = "已售 ${formatSalesCount(p.sales)}",
                        color = AppColors.ink4,
                        fontSize = 10.5.sp,
                        fontFamily = V4Fonts.monoFamily
                    )
                }
            }
        }
    }
}

/**
 * Holds all page state and chooses one of three bodies under the top bar. The list's item order is
 * search bar, banner, categories, featured header, then the products.
 */
@Composable
fun ShopHomeScreen(nav: NavigationActions) {
    val context = LocalContext.current
    // remember keeps one repository instance for the life of this composition, so recompositions
    // do not create new ones.
    val repo = remember { ShopRepository() }
    val adRepo = remember { LuopanRepository() }
    val scope = rememberCoroutineScope()
    // Both data and loading start from ShopState.homeCache. A cached page therefore renders at once
    // with no spinner while the fresh load runs; loading starts true only when the cache is null.
    var data by remember { mutableStateOf(ShopState.homeCache) }
    var loading by remember { mutableStateOf(ShopState.homeCache == null) }
    var error by remember { mutableStateOf(false) }
    var ad by remember { mutableStateOf<HomeAdDto?>(null) }
    // hasCoupon and ad start empty and are filled by the effects below. Until the banner effect
    // succeeds, no banner row is shown.
    var hasCoupon by remember { mutableStateOf(false) }

    // Stash the tapped product for the detail page, then push SHOP_PRODUCT.
    fun onProductClick(id: Int) {
        // Both ShopState fields are written before the push. productBrief is null when the id is
        // not among the featured products.
        ShopState.productId = id
        ShopState.productBrief = data?.featured?.firstOrNull { it.id == id }
        nav.router.push(AppPage.SHOP_PRODUCT)
    }

    // Keyed on Unit, so the load runs once when the screen enters composition. runCatching turns
    // any thrown error into null. A failure keeps existing data and sets error only when nothing
    // is cached, so a failed refresh over cached content stays silent. loading is cleared on every
    // path.
    LaunchedEffect(Unit) {
        scope.launch {
            val result = runCatching { repo.load() }.getOrNull()
            if (result != null) {
                data = result
                error = false
            } else if (data == null) {
                error = true
            }
            loading = false
        }
    }

    // A coupon counts only while it is still "available".
    LaunchedEffect(nav.isLoggedIn) {
        // Keyed on nav.isLoggedIn, so it reruns on every login or logout. Logging out clears the
        // flag without a network call.
        if (!nav.isLoggedIn) {
            hasCoupon = false
            return@LaunchedEffect
        }
        val res = runCatching { adRepo.myCoupons() }.getOrNull()
        // Any failure or missing field yields null, and == true maps that null to false, so errors
        // count as holding no coupon. Example: statuses "used" and "available" give true, while
        // only "used" gives false.
        hasCoupon = res?.data?.coupons?.any { it.status == "available" } == true
    }

    LaunchedEffect(Unit) {
        // Runs once. A failed request, a null payload or a disabled banner leaves ad null, so no
        // banner row appears.
        val res = runCatching { adRepo.homeAd("shop_banner") }.getOrNull()
        val banner = res?.data
        if (banner == null || !banner.enabled) return@LaunchedEffect
        ad = banner
        // The show event is recorded only after ad is set. A tracking failure is swallowed and
        // does not affect the banner.
        runCatching { adRepo.track("shop_banner", "show") }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.bg)
    ) {
        // The top bar stays in place across the loading, error and content states.
        TopBar(nav, context, false)
        // loading is checked before error, so the spinner shows whenever a load is in flight, even
        // if an old error flag were still set.
        if (loading) {
            ContentBoxItem { CircularProgressIndicator(color = AppColors.gold) }
        } else if (error) {
            // The retry clears error and sets loading before launching, which swaps the error view
            // for the spinner at once. Its load steps repeat those of the first effect, so a
            // change to one should be mirrored in the other.
            RetryErrorItem(onRetry = {
                error = false
                loading = true
                scope.launch {
                    val result = runCatching { repo.load() }.getOrNull()
                    if (result != null) {
                        data = result
                        error = false
                    } else if (data == null) {
                        error = true
                    }
                    loading = false
                }
            })
        } else {
            // Copying data to a local val allows smart casts. A null page falls back to empty
            // lists, which leaves only the search bar, banner and featured header.
            val home = data
            val featured = home?.featured ?: emptyList()
            val categories = home?.categories ?: emptyList()
            // The 24dp content padding adds to each item's own horizontal padding. For the search
            // bar and banner, 24dp plus 16dp gives a 40dp inset from the screen edge.
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(24.dp)) {
                item { SearchBarItem(nav) }

                // A coupon ad is skipped once the user already holds a coupon.
                val banner = ad
                // The banner is dropped only when the user holds an available coupon and the
                // banner links to the coupon scheme. Because hasCoupon can arrive after the ad,
                // such a banner may appear first and then vanish.
                if (banner != null && !(hasCoupon && banner.url.contains("luopan://coupon"))) {
                    item {
                        // This click handler records a click event in its own coroutine, ignoring
                        // tracking failures, and opens the banner's link.
                        ShopAdItem(banner) {
                            scope.launch { runCatching { adRepo.track("shop_banner", "click") } }
                            nav.openLink(banner.url, context)
                        }
                    }
                }

                if (categories.isNotEmpty()) {
                    // The tapped category is ignored here, so every tile leads to the same
                    // launcher route.
                    item { CategoryListItem(categories) { nav.goLauncher() } }
                }

                item { FeaturedBannerItem { nav.goLauncher() } }
                // Each product is keyed by its id, which lets LazyColumn keep item state across
                // reloads. Keys must be unique, so duplicate ids in featured would make LazyColumn
                // throw.
                items(featured, key = { "prod-${it.id}" }) { product ->
                    ShopProductTile(product) { onProductClick(product.id) }
                }
            }
        }
    }
}

@Composable
fun LoginPromptItem(nav: NavigationActions) {
    // A full-size centered prompt whose button calls nav.requestLogin. It holds no state.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = "登录后使用中观好物", color = AppColors.ink3, fontSize = 15.sp)
            Text(
                text = "登录账号",
                modifier = Modifier
                    .padding(top = 14.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.red)
                    .clickable { nav.requestLogin() }
                    .padding(horizontal = 28.dp, vertical = 12.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
private fun SectionTitleItem(title: String, sub: String, onAll: () -> Unit) {
    // The whole row, title and subtitle together, is one tap target that calls onAll. The 26dp end
    // padding leaves space after the subtitle.
    Row(
        Modifier
            .clickable { onAll() }
            .padding(horizontal = 18.dp, vertical = 11.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, fontSize = 15.sp)
        Text(
            text = sub,
            modifier = Modifier.padding(start = 10.dp, end = 26.dp),
            color = AppColors.ink,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/** Tappable search field. */
@Composable
private fun SearchBarItem(nav: NavigationActions) {
    // Looks like a search field but holds no text input. Tapping anywhere on the pill calls
    // nav.goLauncher.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(999.dp))
            .background(AppColors.surface)
            .clickable { nav.goLauncher() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "⌕", color = AppColors.ink3, fontSize = 18.sp)
        Text(
            text = "搜罗盘 · 测量 · 典籍",
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp),
            color = AppColors.ink3,
            fontSize = 14.sp
        )
        Text(
            text = "搜索",
            color = AppColors.red,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun TopBar(nav: NavigationActions, ctx: Context, dark: Boolean) {
    // menuOpen is remembered per TopBar instance, so the dropdown state resets when the bar leaves
    // composition.
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColors.bg)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button calls nav.popOrHome. The 40dp box gives a touch target much larger than
        // the glyph.
        Box(
            Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable { nav.popOrHome() },
            contentAlignment = Alignment.Center
        ) {
            Text(text = "‹", color = AppColors.ink, fontSize = 26.sp)
        }
        Text(
            text = "中观好物",
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp),
            color = AppColors.ink,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = V4Fonts.serifFamily
        )
        // The outer Box anchors the DropdownMenu to the menu button, so the menu opens beside it
        // rather than at the start of the row.
        Box {
            Box(
                Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { menuOpen = true },
                contentAlignment = Alignment.Center
            ) {
                Text(text = "≡", color = AppColors.ink2, fontSize = 22.sp)
            }
            // Tapping outside the menu or pressing back dismisses it through onDismissRequest,
            // which clears menuOpen.
            DropdownMenu(
                expanded = menuOpen,
                onDismissRequest = { menuOpen = false },
                shape = RoundedCornerShape(14.dp),
                containerColor = AppColors.surface
            ) {
                // The single entry closes the menu first and then navigates to the launcher.
                DropdownMenuItem(
                    text = { Text(text = "搜索", color = AppColors.ink) },
                    onClick = {
                        menuOpen = false
                        nav.goLauncher()
                    }
                )
            }
        }
    }
}

/**
 * Counts below 1000 print as plain integers. From 1000 up, the count is divided by 1000: a whole
 * result prints without decimals, otherwise it prints with one rounded decimal in the default
 * locale. Examples: 999 gives 999, 1000 gives 1k, 1234 gives 1.2k and 12500 gives 12.5k. 1999
 * gives 2k, because rounding happens before the whole-number test.
 */
fun formatSalesCount(count: Int): String =
    if (count >= 1000) {
        val k = Math.round(count / 100.0) / 10.0
        if (k % 1.0 == 0.0) "${k.toLong()}k" else String.format("%.1fk", k)
    } else {
        count.toString()
    }

/**
 * Shows msg as a short-duration toast using the given context.
 */
fun showToast(ctx: Context, msg: String) {
    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
}
