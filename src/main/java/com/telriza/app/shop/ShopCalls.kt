/*
 * The names the shop screens call the PageId navigation, the repositories and the shop models by
 * (other versions of the same calls), pointed at what the program has.
 */
package com.telriza.app.shop

import app.data.ApiResult
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.telriza.app.ui2.AppColors
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.PageId
import java.util.Locale
import com.telriza.app.member.MembershipOrder
import com.telriza.app.luopanapi.ShopTextDto
import kotlinx.coroutines.launch

/**
 * Returns the receiver itself, so `nav.router.push(...)` and `nav.push(...)` act on the same
 * NavActions.
 */
val NavActions.router: NavActions get() = this
/**
 * Only pops the current page; there is no separate home step here.
 */
fun NavActions.popOrHome() = pop()

/**
 * Screens that read a card's subtitle get its summary text.
 */
val ShopProductCard.subtitle: String get() = summary

/** The home page; the answer is kept in ShopState.homeCache for the next visit. */
suspend fun ShopRepository.load(): ShopHomeData? = home().data?.also { ShopState.homeCache = it }

/**
 * The membership coupons of the user, answered as the raw ApiResult; a refused call is not turned
 * into an exception here.
 */
suspend fun LuopanRepository.myCoupons(): ApiResult<com.telriza.app.member.MCouponsResp> = callWww { api.listMembershipCoupons() }
/**
 * The ad of the given slot; `ShopAdBanner` does not load one itself but takes a HomeAdDto already
 * fetched.
 */
suspend fun LuopanRepository.homeAd(slot: String): ApiResult<HomeAdDto> = callWww { api.getHomeAd(slot) }
/**
 * Records an ad action for a slot, always passing "shop" as the third argument; `ShopAdBanner`
 * calls it with slot "shop_banner" and action "click".
 */
suspend fun LuopanRepository.track(slot: String, action: String): ApiResult<Any> = callWww { api.trackHomeAd(slot, action, "shop") }

/** Support chat (客服) through the shop back end. */
suspend fun LuopanRepository.csConfig(): ApiResult<CsConfig> = callWww { shopApi.supportConfig() }
/**
 * Messages from `since` on; `sendCsMessage` passes 0L to read the conversation again after
 * sending.
 */
suspend fun LuopanRepository.csMessages(since: Long): ApiResult<CsMessagesData> = callWww { shopApi.supportMessages(since) }
/**
 * The member profile, as a plain ApiResult with no throw on refusal.
 */
suspend fun LuopanRepository.memberProfile(): ApiResult<com.telriza.app.member.MemberInfoDto> = callWww { api.getMemberInfo() }

/** Sends one message; on success the answer is the conversation as the server now has it. */
suspend fun LuopanRepository.sendCsMessage(text: String): ApiResult<CsMessagesData> {
    // Every message goes out with the same fixed source label "罗盘商城" next to the text.
    val sent = callWww { shopApi.sendSupportMessage(text, "罗盘商城") }
    // A refused send keeps its own code and message with null data, so the caller sees why sending
    // failed. After a good send the result is wholly the re-read's, so a re-read that fails
    // reports failure even though the message went out.
    return if (sent.isSuccess) csMessages(0L) else ApiResult(sent.code, sent.message, null)
}

/**
 * The message's direction read under the name `role`.
 */
val CsMessage.role: String get() = direction
/**
 * The message's createdTime read under the name `createdAt`.
 */
val CsMessage.createdAt: Long get() = createdTime

/**
 * Same as pop().
 */
fun NavActions.back() = pop()
/**
 * Pushes the page over the current one; nothing is popped first.
 */
fun NavActions.navigate(page: com.telriza.app.screens.PageId) = push(page)
/**
 * Reads the navigator's loggedIn flag each time, so it is never stale.
 */
val NavActions.isLoggedIn: Boolean get() = loggedIn

/**
 * The card's market price shown as the struck-through original price.
 */
val ShopProductCard.originalPrice: Double get() = marketPrice
/**
 * Reads and writes the same ShopState.productBrief that `openLink` clears and `previewCard` reads,
 * so all three share one value.
 */
var ShopState.product: ShopProductCard?
    get() = productBrief
    set(value) { productBrief = value }

/**
 * The search box background is the palette's surface2.
 */
val com.telriza.app.ui2.AppColors.searchBg: androidx.compose.ui.graphics.Color get() = surface2
/**
 * The page background is the palette's bg.
 */
val com.telriza.app.ui2.AppColors.pageBg: androidx.compose.ui.graphics.Color get() = bg

/** A product picture clipped to the corner radius: the image when given a link, else the text on the placeholder. */
@Composable
fun ProductImage(tag: String, modifier: Modifier, cornerRadius: Dp) {
    // Any tag starting with "http" counts as a link, so both http and https URLs do; anything else
    // is treated as a label.
    val isLink = tag.startsWith("http")
    // For a link the URL is drawn with the fixed description "产品图"; otherwise the URL is empty and
    // the tag becomes the placeholder text. Rounding comes from the clip on the modifier, so the
    // corner percent passed on is 0.
    ShopStyles.ProductImage(if (isLink) tag else "", modifier.clip(RoundedCornerShape(cornerRadius)), 0, if (isLink) "产品图" else tag)
}

/** The shop files read the palette's tokens as calls (`AppPalette.ink()`). */
internal operator fun androidx.compose.ui.graphics.Color.invoke(): androidx.compose.ui.graphics.Color = this

/** The H5 cashier's page, set by whoever opens SHOP_PAY_WEB. */
object CashierSession {
    /**
     * Reads ShopState.payUrl on every call, so the cashier always gets the value set last before
     * SHOP_PAY_WEB was pushed.
     */
    fun url(): String = ShopState.payUrl
}
/**
 * The bottom-sheet surface is the palette's surface.
 */
val com.telriza.app.screens.AppPalette.sheetSurface: androidx.compose.ui.graphics.Color get() = surface
/**
 * Lets shop code read a Boolean flag with call syntax, such as `isLoggedIn()`; it returns the
 * value unchanged.
 */
internal operator fun Boolean.invoke(): Boolean = this

/** Checkout of the chosen cart lines. */
fun NavActions.openCheckout(cartIds: List<Int>) {
    // The confirm page reads the lines from ShopState as one comma-joined string: [3, 7] becomes
    // "3,7", and an empty list becomes "".
    ShopState.orderCartIds = cartIds.joinToString(",")
    // The ids are stored before the push, so the confirm page can read them when it first draws.
    push(PageId.SHOP_ORDER_CONFIRM)
}

/** A refused call becomes an exception carrying the server's message. */
private fun <T> ApiResult<T>.orThrow(): ApiResult<T> =
    if (isSuccess) this else throw IllegalStateException(message.ifBlank { "请求失败" })

/**
 * Throws on a refused call; null data or a null list both come back as an empty list, not as an
 * error.
 */
suspend fun LuopanRepository.cartList(): List<MallCartItem> = callWww { api.listMallCart() }.orThrow().data?.list.orEmpty()
/**
 * Sets the line's count to `num`, keyed by its cartId; it is not added to the current count. A
 * refused call throws.
 */
suspend fun LuopanRepository.updateCount(item: MallCartItem, num: Int) = callWww { api.updateMallCart(item.cartId, num) }.orThrow()
/**
 * Removes several lines in one call, with the ids comma-joined the same way as in `openCheckout`.
 */
suspend fun LuopanRepository.deleteCart(cartIds: List<Int>) = callWww { api.removeCartItems(cartIds.joinToString(",")) }.orThrow()

/**
 * Cents to yuan with two decimals: 1999 gives "19.99" and 5 gives "0.05". Locale.US keeps the
 * decimal mark a dot whatever the device locale.
 */
fun formatCents(cents: Long): String = String.format(Locale.US, "%.2f", cents / 100.0)
/**
 * Always two decimals with a dot: 12.5 gives "12.50".
 */
fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)
/**
 * The accent brush is the same coral gradient as `primaryBrush`, `primaryGradient` and
 * `submitGradient`.
 */
fun accentBrush(): Brush = ShopStyles.coralGradient

/**
 * Fills all the space it is given and centres its content; every loading, empty, error and login
 * state below is built on it.
 */
@Composable
fun CenteredBox(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
}

/**
 * A grey, centred line of text for empty lists.
 */
@Composable
fun EmptyHint(text: String) {
    CenteredBox { Text(text, color = AppPalette.ink3, fontSize = 14.sp) }
}

/**
 * A centred "加载失败" message with a "重试" link that calls onRetry.
 */
@Composable
fun LoadErrorView(onRetry: () -> Unit) {
    CenteredBox {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("加载失败", color = AppPalette.ink3, fontSize = 14.sp)
            // `clickable` comes before `padding`, so the 12dp padding is part of the touch area
            // around the "重试" text.
            Text("重试", Modifier.clickable { onRetry() }.padding(12.dp), color = AppPalette.red, fontSize = 14.sp)
        }
    }
}

/**
 * A centred "登录后查看" message with a "去登录" link.
 */
@Composable
fun LoginPrompt(nav: NavActions) {
    CenteredBox {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("登录后查看", color = AppPalette.ink3, fontSize = 14.sp)
            // Asks the navigator for login; what the login flow then does is up to NavActions.
            Text("去登录", Modifier.clickable { nav.requestLogin() }.padding(12.dp), color = AppPalette.red, fontSize = 14.sp)
        }
    }
}

/**
 * With the defaults it is a full-width 0.5dp line in the hair colour; callers can pass their own
 * size and shape.
 */
@Composable
fun HairlineDivider(modifier: Modifier = Modifier.fillMaxWidth().height(0.5.dp), shape: Shape = RectangleShape) {
    // The shape is used only for the background, so a rounded shape gives a rounded line.
    Box(modifier.background(AppPalette.hair, shape))
}

/** Invoices (我的发票): the list, the paid orders not invoiced yet, and an application. */
val MallInvoice.status: Int get() = statu
/**
 * A refused call is turned into a failed Result, not thrown, because `orThrow` runs inside
 * runCatching; null data gives an empty list.
 */
suspend fun LuopanRepository.fetchMallInvoices(): Result<List<MallInvoice>> =
    runCatching { callWww { api.listMallInvoices() }.orThrow().data?.list.orEmpty() }
/**
 * Paid orders that can still be invoiced, with the same failure handling as `fetchMallInvoices`.
 */
suspend fun LuopanRepository.fetchInvoiceableOrders(): Result<List<MallInvoiceOrder>> =
    runCatching { callWww { api.listMallInvoiceOrders() }.orThrow().data?.list.orEmpty() }
/**
 * Sends the order id and the four invoice fields; success is reported as Unit.
 */
suspend fun LuopanRepository.applyMallInvoice(order: MallInvoiceOrder, info: InvoiceInfo): Result<Unit> =
    runCatching { callWww { api.applyMallInvoice(order.orderId, info.type, info.title, info.taxNo, info.email) }.orThrow(); Unit }

@Composable
fun BackTopBar(title: String, onBack: () -> Unit) {
    // A row with a back control on the left and a bold title beside it.
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The back arrow sits in a 40dp square, so the whole square is the touch target, not just
        // the glyph.
        Box(Modifier.size(40.dp).clickable { onBack() }, contentAlignment = Alignment.Center) {
            Text("‹", color = AppColors.ink, fontSize = 26.sp)
        }
        // The title sits 4dp after the back control, in bold 19sp.
        Text(title, Modifier.padding(start = 4.dp), color = AppColors.ink, fontSize = 19.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Same as LoginPrompt.
 */
@Composable
fun LoginGate(nav: NavActions) = LoginPrompt(nav)

/**
 * One invoiceable order as a rounded card, showing its title, number and paid price.
 */
@Composable
fun OrderRow(order: MallInvoiceOrder, onClick: () -> Unit) {
    // The vertical padding comes before the clip and the click, so the 5dp gap between rows is
    // neither coloured nor clickable.
    Column(Modifier.fillMaxWidth().padding(vertical = 5.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surface).clickable { onClick() }.padding(14.dp)) {
        Text(order.title, color = AppColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // payPrice is printed as the order holds it, with no `formatAmount`.
        Text("No.${order.no} · ¥${order.payPrice}", Modifier.padding(top = 6.dp), color = AppColors.ink3, fontSize = 12.sp)
    }
}

/** A shipment as the tracking page shows it (物流轨迹), newest step first. */
class OrderInfo(val title: String, val status: String, val hasStatus: Boolean, val trackingNumber: String, val message: String, val steps: List<TrackingStep>)
/**
 * One tracking step; the fields map from a node's status, time, location and context, in that
 * order.
 */
class TrackingStep(val label: String, val time: String, val location: String, val description: String)

/** The tracking of the order in ShopState.orderId; only the mode the page asks for is known. */
suspend fun LuopanRepository.queryByMode(mode: String, vararg unused: Any?): Result<OrderInfo> = runCatching {
    /**
     * Any mode other than "packageStatus" throws inside runCatching, so the caller gets a failed
     * Result with "不支持的查询". The extra arguments are never read.
     */
    check(mode == "packageStatus") { "不支持的查询" }
    /**
     * ShopState.orderId has to be set before this runs, as `openLogistics` does. A success with no
     * data fails with "暂无物流信息".
     */
    val t = callWww { api.getMallOrderTracking(ShopState.orderId) }.orThrow().data ?: error("暂无物流信息")
    /**
     * hasStatus is true only when the state text is not blank, so a blank state hides the status
     * line rather than showing an empty one.
     */
    OrderInfo(t.comName, t.stateText, t.stateText.isNotBlank(), t.nu, t.message,
        t.nodes.map { TrackingStep(it.status, it.time, it.location, it.context) })
}

/**
 * Body text uses the palette's ink2.
 */
val AppColors.textBody: androidx.compose.ui.graphics.Color get() = ink2

/**
 * A top bar whose back control pops the current page.
 */
@Composable
fun showCaption(title: String, nav: NavActions) = BackTopBar(title) { nav.pop() }

/**
 * The tracking steps in one rounded card, in the order the list holds them.
 */
@Composable
fun TrackingStepList(info: OrderInfo) {
    Column(Modifier.fillMaxWidth().padding(top = 12.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(14.dp)) {
        // Each step learns whether it is first or last so it can draw its own marker and
        // connector; with a single step both flags are true.
        info.steps.forEachIndexed { i, step -> TrackingStepItem(step, i == 0, i == info.steps.lastIndex) }
    }
}

/**
 * Shown when there are no steps: the server's message, or "暂无物流轨迹" when it is blank, with a "刷新"
 * link.
 */
@Composable
fun RefreshHeader(info: OrderInfo, onRefresh: () -> Unit) {
    // The Column is centred horizontally with 24dp above, so the text and the link line up on the
    // centre.
    Column(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A blank message falls back to "暂无物流轨迹".
        Text(if (info.message.isNotBlank()) info.message else "暂无物流轨迹", color = AppColors.ink3, fontSize = 14.sp)
        // The touch area includes the 12dp padding, as on the retry link.
        Text("刷新", Modifier.clickable { onRefresh() }.padding(12.dp), color = AppColors.red, fontSize = 14.sp)
    }
}

/**
 * Int overload of the Dp version: a radius of 8 becomes 8.dp.
 */
@Composable
fun ProductImage(tag: String, modifier: Modifier, cornerRadius: Int) = ProductImage(tag, modifier, cornerRadius.dp)

/**
 * The order item's thumbnail shown as its image.
 */
val MallOrderItem.image: String get() = thumbnail
/**
 * The model name shown as the subtitle.
 */
val MallOrderItem.subtitle: String get() = modelName
/**
 * The item's num shown as its count.
 */
val MallOrderItem.count: Int get() = num
/**
 * The order's shipped flag.
 */
val MallOrder.isShipped: Boolean get() = shipped
/**
 * The order's commented flag.
 */
val MallOrder.isCommented: Boolean get() = commented
/**
 * The paper colour is the palette's surface.
 */
val AppColors.paper: androidx.compose.ui.graphics.Color get() = surface
/**
 * The same coral gradient once more.
 */
fun primaryBrush(): Brush = ShopStyles.coralGradient

/** The address book (收货地址); the edit page reads the address being edited from here, null to add one. */
object AddressEditSession {
    /**
     * Backed by ShopState.editAddress, so a value set on the list page is still there when the
     * edit page reads it after the push.
     */
    var current: MallAddress?
        get() = ShopState.editAddress
        set(value) { ShopState.editAddress = value }
}

/**
 * Push only; set `AddressEditSession.current` first, or the edit page reads whatever was left
 * there.
 */
fun NavActions.openAddressEdit() = push(PageId.SHOP_ADDRESS_EDIT)

/**
 * The address's tel shown as the phone.
 */
val MallAddress.phone: String get() = tel
/**
 * The address's county shown as the district.
 */
val MallAddress.district: String get() = county
/**
 * The address field shown as the detail line.
 */
val MallAddress.detail: String get() = address
/**
 * Built by formatFullAddress each time it is read.
 */
val MallAddress.fullAddress: String get() = formatFullAddress()

/**
 * Throws on a refused call; null data gives an empty list.
 */
suspend fun LuopanRepository.listAddresses(): List<MallAddress> = callWww { api.listMallAddresses() }.orThrow().data.orEmpty()
/**
 * The default flag goes to the server as 1 or 0, and the id is passed through as it is, null
 * included.
 */
suspend fun LuopanRepository.saveAddress(id: Int?, name: String, phone: String, province: String, city: String, district: String, detail: String, isDefault: Boolean) =
    callWww { api.saveMallAddress(id, name, phone, province, city, district, detail, if (isDefault) 1 else 0) }.orThrow()
/**
 * Deletes the address by id; a refused call throws.
 */
suspend fun LuopanRepository.deleteAddress(id: Int) = callWww { api.deleteMallAddress(id) }.orThrow()

/**
 * A property form of the coral gradient.
 */
val primaryGradient: Brush get() = ShopStyles.coralGradient
/**
 * The panel colour is the palette's surface2.
 */
val com.telriza.app.screens.AppPalette.panel: androidx.compose.ui.graphics.Color get() = surface2

/**
 * Same as LoginPrompt.
 */
@Composable
fun LoginRequiredState(nav: NavActions) = LoginPrompt(nav)
/**
 * Same as CenteredBox.
 */
@Composable
fun CenteredState(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as the retry form of LoadErrorView.
 */
@Composable
fun ErrorState(onRetry: () -> Unit) = LoadErrorView(onRetry)
/**
 * Same as EmptyHint.
 */
@Composable
fun EmptyState(text: String) = EmptyHint(text)

/** The region list of assets/region/pca.json under the names the address pages call it by. */
suspend fun RegionData.load(ctx: Context): List<RegionData.Province> = loadRegions(ctx)?.also { cache = it }.orEmpty()
/**
 * Uses the same check as `isDivisionLabel`, so the two always agree.
 */
fun RegionData.isPlaceholderCity(name: String): Boolean = isAdministrativeDivision(name)
/**
 * Uses the same check as `isPlaceholderCity`.
 */
fun RegionData.isDivisionLabel(name: String): Boolean = isAdministrativeDivision(name)
/**
 * Returns the matchRegionName result unchanged, null when nothing matches.
 */
fun RegionData.matchArea(text: String, names: List<String>): Pair<String, String>? = matchRegionName(text, names)
/**
 * A city's districts are its areas list.
 */
val RegionData.City.districts: List<String> get() = areas

/** The fields the paste box recognised in a block of text (name, phone, region, street). */
class ParsedAddressText(val name: String, val phone: String, val province: String, val city: String, val district: String, val detail: String)

suspend fun parseAddressText(ctx: Context, text: String): ParsedAddressText {
    /**
     * Six empty text states that stand in for the paste box's fields, so the recogniser can write
     * into them as it would into a screen.
     */
    val f = List(6) { androidx.compose.runtime.mutableStateOf("") }
    /**
     * The one err state is passed to all four error slots and is not read after the call, so the
     * result carries only the six fields.
     */
    val err = androidx.compose.runtime.mutableStateOf<String?>(null)
    /**
     * The argument positions follow the fields built below: f[0] name, f[1] phone, f[2] to f[4]
     * province, city and district, f[5] street detail.
     */
    AddressRecognizeJob.recognize(text, ctx, f[0], err, f[1], err, f[2], f[3], f[4], err, f[5], err)
    /**
     * Read once the call has returned; any field the recogniser did not fill stays "".
     */
    return ParsedAddressText(f[0].value, f[1].value, f[2].value, f[3].value, f[4].value, f[5].value)
}

/** The category page (好物·分类) reads the catalogue under the names of another version of its models. */
suspend fun ShopRepository.products(cat: Int, sub: Int?, priceId: Int?, field: String, order: String, page: Int): CategoryPage {
    // The page's sort names are translated for the API: "sale" becomes "sales", "pricedes" becomes
    // "price_" plus the order (order "asc" gives "price_asc"), and anything else passes unchanged.
    // Pages are always 20 items long.
    val r = category(cat, sub, priceId, when (field) { "sale" -> "sales"; "pricedes" -> "price_$order"; else -> field }, page, 20)
    val data = r.data
    // A refused call, or a success with no data, throws IllegalStateException with the server's
    // message, or "加载失败" when it is blank.
    if (!r.isSuccess || data == null) error(r.message.ifBlank { "加载失败" })
    // The page data is wrapped as it came back, unchanged.
    return CategoryPage(data)
}

/** One page of a category; a refused call throws instead. */
class CategoryPage(val data: ShopCategoryData)

/**
 * These capitalised names read the same fields as the plain ones, so either spelling gives the
 * same value.
 */
val ShopSub.Id: Int get() = id
val ShopSub.Name: String get() = name
val ShopProductCard.Id: Int get() = id
val ShopProductCard.Title: String get() = title
val ShopProductCard.SubTitle: String get() = summary
val ShopProductCard.Image: String get() = thumbnail
val ShopProductCard.Tag: String get() = tag
val ShopProductCard.Price: Double get() = price
val ShopProductCard.MarketPrice: Double get() = marketPrice
val ShopProductCard.Sales: Int get() = sales

/**
 * The palette's secondary ink, ink2.
 */
val com.telriza.app.screens.AppPalette.InkSub: androidx.compose.ui.graphics.Color get() = ink2
/**
 * The palette's muted ink, ink3.
 */
val com.telriza.app.screens.AppPalette.InkMuted: androidx.compose.ui.graphics.Color get() = ink3
/**
 * The palette's faintest ink, ink4.
 */
val com.telriza.app.screens.AppPalette.InkFaint: androidx.compose.ui.graphics.Color get() = ink4
/**
 * Chip backgrounds use surface2.
 */
val com.telriza.app.screens.AppPalette.ChipBg: androidx.compose.ui.graphics.Color get() = surface2

/** A shop tab page is pushed over the current one. */
fun NavActions.goTab(page: PageId) = push(page)

/**
 * A URL string goes to the tag-based ProductImage, so one without the "http" prefix shows up as
 * placeholder text.
 */
@Composable
fun ShopImage(url: String, modifier: Modifier, cornerRadius: Dp) = ProductImage(url, modifier, cornerRadius)
/**
 * Uses ShopStyles' own double formatting, not `formatAmount`.
 */
fun formatPrice(price: Double): String = ShopStyles.formatDouble(price)
/**
 * Uses formatSalesCount.
 */
fun formatSales(count: Int): String = formatSalesCount(count)
/**
 * Uses the same colour rule as ShopStyles.areaColor.
 */
fun tagColor(tag: String): androidx.compose.ui.graphics.Color = ShopStyles.areaColor(tag)

/**
 * Same as CenteredBox.
 */
@Composable
fun ShopCaption(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as the retry form of LoadErrorView.
 */
@Composable
fun ShopRetryView(onRetry: () -> Unit) = LoadErrorView(onRetry)
/**
 * This String overload shows only the hint and has no retry link, unlike the overload that takes
 * onRetry.
 */
@Composable
fun LoadErrorView(text: String) = EmptyHint(text)

/** Order confirmation (确认订单): the order made from the chosen cart lines, then paid from the pay sheet. */
class MallPayOrder(val orderId: Int, val orderNo: String, val payPrice: String)

/**
 * Opens the mall order list.
 */
fun NavActions.openMallOrders() = push(PageId.SHOP_ORDER_LIST)
/**
 * Opens the address list so an address can be chosen.
 */
fun NavActions.openAddressPicker() = push(PageId.SHOP_ADDRESS_LIST)

/**
 * The cart data's list read as items.
 */
val MallCartData.items: List<MallCartItem> get() = list
/**
 * Returns the value itself, never null, so shop code that calls it on a Double always gets that
 * Double.
 */
internal fun Double.toDoubleOrNull(): Double = this
/**
 * The coupon's discount read as its rate.
 */
val MallCouponDto.discountRate: Double get() = discount
/**
 * The coupon's couponId read as its id.
 */
val MallCouponDto.id: Long get() = couponId
/**
 * The coupon's validTo read as its expiry.
 */
val MallCouponDto.expireAt: String get() = validTo
/**
 * Formats the date with formatChineseDate.
 */
fun com.telriza.app.member.MemberDates.formatDate(date: String): String = formatChineseDate(date)

/**
 * These fetch* calls return the raw ApiResult and never throw on refusal, unlike `cartList` and
 * `listAddresses`.
 */
suspend fun LuopanRepository.fetchMallCart(): ApiResult<MallCartData> = callWww { api.listMallCart() }
/**
 * The address list as a raw ApiResult, for the confirm page.
 */
suspend fun LuopanRepository.fetchMallAddresses(): ApiResult<List<MallAddress>> = callWww { api.listMallAddresses() }
/**
 * The coupon list as a raw ApiResult, for the confirm page.
 */
suspend fun LuopanRepository.fetchMallCoupons(): ApiResult<MallCouponsData> = callWww { api.listMallCoupons() }

/** Creates the order (it stays unpaid until a payment is confirmed) and files the invoice chosen for it. */
suspend fun LuopanRepository.submitMallOrder(addressId: Int, cartIds: List<Int>, remark: String, couponId: Long?, invoice: InvoiceInfo?): ApiResult<MallPayOrder> {
    // A missing coupon is sent as 0L, and the cart ids go as one comma-joined string.
    val r = callWww { api.createMallOrder(addressId, cartIds.joinToString(","), remark, couponId ?: 0L) }
    // If the order was not created, the create call's code and message come back with null data.
    val d = r.data ?: return ApiResult(r.code, r.message, null)
    if (invoice != null) {
        // The invoice is filed only after the order exists, so a failed invoice never undoes the
        // order.
        val inv = callWww { api.applyMallInvoice(d.orderId, invoice.type, invoice.title, invoice.taxNo, invoice.email) }
        // A failed invoice still hands back the created order, but with the invoice call's code
        // and message (or "发票申请失败"), so the page can report it and still offer payment.
        if (!inv.isSuccess) return ApiResult(inv.code, inv.message.ifBlank { "发票申请失败" }, MallPayOrder(d.orderId, d.no, d.payPrice))
    }
    // The created order's id, number and price string, with the create call's code and message.
    return ApiResult(r.code, r.message, MallPayOrder(d.orderId, d.no, d.payPrice))
}

/**
 * Pays by the order's id through payOrder, passing this repository along; the Boolean is
 * payOrder's answer.
 */
suspend fun LuopanRepository.payMallOrder(ctx: Context, order: MallPayOrder, channel: String): Boolean = payOrder(ctx, this, order.orderId, channel)

/**
 * The same coral gradient for the submit button.
 */
fun submitGradient(): Brush = ShopStyles.coralGradient

/**
 * A top bar whose back control pops; the argument order differs from `showCaption`.
 */
@Composable
fun ShopTopBar(nav: NavActions, title: String) = BackTopBar(title) { nav.pop() }
/**
 * Same as CenteredBox.
 */
@Composable
fun ShopLoadingBox(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as InvoiceInfoForm, with the same arguments in the same order.
 */
@Composable
fun InvoiceForm(initial: InvoiceInfo, submitLabel: String, onSubmit: (InvoiceInfo) -> Unit) = InvoiceInfoForm(initial, submitLabel, onSubmit)
/**
 * The pay sheet's title is built as "订单 " followed by the order number.
 */
@Composable
fun PayChannelSheet(orderNo: String, onDismiss: () -> Unit, onPay: (String) -> Unit) = PayMethodSheet("订单 $orderNo", onDismiss, onPay)

@Composable
fun OrderAddressCard(address: MallAddress?, onClick: () -> Unit) {
    // The whole card is clickable, whether it shows an address or the add prompt.
    Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppPalette.gxCard).clickable { onClick() }.padding(14.dp)) {
        // With no address yet the card invites the user to add one.
        if (address == null) {
            Text("＋ 添加收货地址", color = AppPalette.red, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        } else {
            // Name and tel separated by two spaces.
            Text("${address.name}  ${address.tel}", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // The full address from formatFullAddress, under the name line.
            Text(address.formatFullAddress(), Modifier.padding(top = 6.dp), color = AppPalette.ink2, fontSize = 13.sp)
        }
    }
}

/**
 * One cart line in the order confirmation: image, title, model, price and count.
 */
@Composable
fun OrderGoodsCard(item: MallCartItem) {
    // Image on the left, text in the middle, price and count on the right.
    Row(Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(12.dp)).background(AppPalette.gxCard).padding(12.dp)) {
        // The thumbnail goes through the tag-based image, so a non-http value shows as text.
        ProductImage(item.thumbnail, Modifier.size(64.dp), 8.dp)
        // The weighted middle column takes the leftover width, pushing the price column to the
        // right edge.
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            // The title is cut to two lines.
            Text(item.title, color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 2)
            // The model line appears only when the model name is not blank.
            if (item.modelName.isNotBlank()) Text(item.modelName, Modifier.padding(top = 4.dp), color = AppPalette.ink3, fontSize = 11.sp)
        }
        // The price and count are right-aligned.
        Column(horizontalAlignment = Alignment.End) {
            // The unit price with two decimals, for example "¥12.50".
            Text("¥" + formatAmount(item.price), color = AppPalette.ink, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            // The count, such as "×2".
            Text("×${item.num}", Modifier.padding(top = 4.dp), color = AppPalette.ink3, fontSize = 12.sp)
        }
    }
}

/** Order detail (订单详情) of the order in ShopState.orderId, and what can be done with it. */
internal val MallOrderDetail.orderNo: String get() = no
/**
 * The detail's canCancelRefund flag under the name the page reads.
 */
internal val MallOrderDetail.isCanCancelRefund: Boolean get() = canCancelRefund
/** The page shows only the return-number button when this holds: a return waiting for its shipment. */
internal val MallOrderDetail.isCommented: Boolean get() = canReturnShip
/**
 * Both need to hold: a shipped order whose logistics are still null has no logistics button.
 */
internal val MallOrderDetail.hasLogistics: Boolean get() = shipped && logistics != null
/**
 * True only when payStatu and statu are both 1.
 */
internal val MallOrderDetail.canRefund: Boolean get() = payStatu == 1 && statu == 1

internal fun NavActions.openInvoice(order: MallOrderDetail) {
    // The invoice page is prefilled from the order; with no items the title is "".
    ShopState.invoicePrefill = MallInvoiceOrder(order.orderId, order.no, order.items.firstOrNull()?.title.orEmpty(), order.payPrice, order.orderTime)
    // Opens the invoice page after the prefill is stored.
    push(PageId.SHOP_INVOICE)
}
internal fun NavActions.openLogistics(order: MallOrderDetail) {
    // The tracking call reads ShopState.orderId, so it is set before the push.
    ShopState.orderId = order.orderId
    // Opens the tracking page for that order.
    push(PageId.SHOP_ORDER_TRACKING)
}

/**
 * Runs one action call; a refused answer throws inside runCatching, so every action below returns
 * a failed Result instead of throwing.
 */
private suspend fun LuopanRepository.orderStep(block: suspend () -> ApiResult<Unit>): Result<Unit> =
    runCatching { callWww(block).orThrow(); Unit }

/**
 * Reads ShopState.orderId; a success with no data fails with "订单不存在".
 */
internal suspend fun LuopanRepository.getOrderDetail(): Result<MallOrderDetail> =
    runCatching { callWww { api.getMallOrderDetail(ShopState.orderId) }.orThrow().data ?: error("订单不存在") }
/**
 * Each of these acts on ShopState.orderId as it is at the moment of the call.
 */
internal suspend fun LuopanRepository.deleteOrder(): Result<Unit> = orderStep { api.deleteMallOrder(ShopState.orderId) }
/**
 * Confirms receipt of the order in ShopState.orderId.
 */
internal suspend fun LuopanRepository.confirmReceipt(): Result<Unit> = orderStep { api.confirmReceipt(ShopState.orderId) }
/**
 * Sends the refund with its reason for the order in ShopState.orderId.
 */
internal suspend fun LuopanRepository.applyRefund(reason: String): Result<Unit> = orderStep { api.refundMallOrder(ShopState.orderId, reason) }
/**
 * Withdraws the refund for the order in ShopState.orderId.
 */
internal suspend fun LuopanRepository.cancelRefund(): Result<Unit> = orderStep { api.cancelMallRefund(ShopState.orderId) }
/**
 * Sends the tracking number and the company name of the return shipment.
 */
internal suspend fun LuopanRepository.submitReturnShipping(trackingNo: String, company: String): Result<Unit> =
    orderStep { api.returnShipMallOrder(ShopState.orderId, trackingNo, company) }
/**
 * Uses the order passed in, not ShopState.orderId, and always sends 5 with the text.
 */
internal suspend fun LuopanRepository.submitReview(order: MallOrderDetail, content: String): Result<Unit> =
    orderStep { shopApi.commentOrder(order.orderId, 5, content) }
/** An unpaid order is cancelled with its reason through the refund call (the back end has no other cancel); it stays, cancelled. */
internal suspend fun LuopanRepository.cancelOrder(reason: String): Result<Unit> = applyRefund(reason)
/** The back end has no reminder call. */
internal suspend fun LuopanRepository.remindDelivery(order: MallOrderDetail): Result<Unit> =
    Result.failure(IllegalStateException("暂不支持提醒发货"))

/**
 * Same as the other ShopTopBar, with the title first.
 */
@Composable
fun ShopTopBar(title: String, nav: NavActions) = BackTopBar(title) { nav.pop() }
/**
 * Same as CenteredBox.
 */
@Composable
fun CenterBox(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as the retry form of LoadErrorView.
 */
@Composable
fun ErrorView(onRetry: () -> Unit) = LoadErrorView(onRetry)

@Composable
fun OrderActionButton(text: String, onClick: () -> Unit) {
    // A 999dp corner radius makes a pill whatever the text width; the start padding comes before
    // the clip, so the 8dp gap between buttons is not coloured or clickable.
    Text(text, Modifier.padding(start = 8.dp).clip(RoundedCornerShape(999.dp)).background(AppColors.surface2).clickable { onClick() }
        .padding(horizontal = 14.dp, vertical = 7.dp), color = AppColors.ink, fontSize = 13.sp)
}

/** The actions of the order's status: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 reviewed. */
@Composable
fun OrderBottomActions(
    statu: Int, context: Context, onRemind: () -> Unit, onDelete: () -> Unit, onReview: () -> Unit, onCancel: () -> Unit,
    onPay: () -> Unit, hasLogistics: Boolean, onLogistics: () -> Unit, onConfirm: () -> Unit, canRefund: Boolean, onRefund: () -> Unit,
) {
    // The buttons sit in one Row, in the order each branch lists them.
    Row {
        // Any status other than 0 to 3, 4 included, gets only the delete button.
        when (statu) {
            // An unpaid order offers cancel and delete.
            0 -> { OrderActionButton("取消订单", onCancel); OrderActionButton("删除订单", onDelete) }
            // Refund shows only when canRefund holds, while the reminder button always shows for a
            // paid order.
            1 -> { if (canRefund) OrderActionButton("申请退款", onRefund); OrderActionButton("提醒发货", onRemind) }
            // Logistics shows only when hasLogistics holds; confirm receipt always shows for a
            // shipped order.
            2 -> { if (hasLogistics) OrderActionButton("查看物流", onLogistics); OrderActionButton("确认收货", onConfirm) }
            // A received order offers a review.
            3 -> OrderActionButton("评价", onReview)
            else -> OrderActionButton("删除订单", onDelete)
        }
    }
}

/** A dialog asking for one line of text (a reason, a review). */
@Composable
private fun TextInputDialog(title: String, onSubmit: (String) -> Unit, onDismiss: () -> Unit) {
    // remember keeps the text across recompositions; it starts empty each time the dialog enters
    // the composition.
    val input = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    // Submit does nothing while the text is blank and otherwise passes it trimmed. It does not
    // close the dialog itself, so the caller has to hide it.
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss, title = { Text(title) },
        text = { androidx.compose.material3.OutlinedTextField(input.value, { input.value = it }) },
        confirmButton = { Text("提交", Modifier.clickable { if (input.value.isNotBlank()) onSubmit(input.value.trim()) }.padding(8.dp), color = AppColors.red) },
        dismissButton = { Text("取消", Modifier.clickable { onDismiss() }.padding(8.dp), color = AppColors.ink3) },
    )
}

/**
 * The reason dialog for a refund.
 */
@Composable
fun RefundDialog(onSubmit: (String) -> Unit, onDismiss: () -> Unit) = TextInputDialog("退款原因", onSubmit, onDismiss)
/**
 * The reason dialog for a cancellation.
 */
@Composable
fun CancelOrderDialog(onSubmit: (String) -> Unit, onDismiss: () -> Unit) = TextInputDialog("取消原因", onSubmit, onDismiss)
/**
 * The title holds the order number; the callbacks come in the opposite order to the other dialogs.
 */
@Composable
fun ReviewDialog(orderNo: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) = TextInputDialog("评价订单 $orderNo", onSubmit, onDismiss)

/** The order's page: status, address, goods and amounts. */
internal fun LazyListScope.orderDetailItems(d: MallOrderDetail, nav: NavActions) {
    // The status card: status text and order number.
    item {
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(14.dp)) {
            Text(d.statuText, color = AppColors.ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text("订单号 ${d.no}", Modifier.padding(top = 4.dp), color = AppColors.ink3, fontSize = 12.sp)
        }
    }
    // The address card is added only when the order has one; its click does nothing.
    d.address?.let { a -> item { Box(Modifier.padding(top = 10.dp)) { OrderAddressCard(a) {} } } }
    // One row per item, read by index from the list.
    items(d.items.size) { i ->
        val it = d.items[i]
        // Title on the left, taking the leftover width.
        Row(Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(12.dp)) {
            Text(it.title, Modifier.weight(1f), color = AppColors.ink, fontSize = 14.sp)
            // Price with two decimals and the count, for example "¥12.50 ×2".
            Text("¥" + formatAmount(it.price) + " ×${it.num}", color = AppColors.ink2, fontSize = 13.sp)
        }
    }
    // The amounts card.
    item {
        Column(Modifier.fillMaxWidth().padding(top = 10.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.surface).padding(14.dp)) {
            // These amounts are printed as the detail holds them, with no `formatAmount`.
            InfoRow("商品总价", "¥" + d.totalPrice)
            InfoRow("运费", "¥" + d.freight, topPadding = 6.dp)
            // The coupon saving is shown with a leading minus.
            InfoRow("优惠", "-¥" + d.couponDeduct, topPadding = 6.dp)
            // The paid amount uses the price style.
            InfoRow("实付款", "¥" + d.payPrice, isPrice = true, topPadding = 6.dp)
        }
    }
}

/**
 * The reason dialog for a return.
 */
@Composable
fun ReturnDialog(onSubmit: (String) -> Unit, onDismiss: () -> Unit) = TextInputDialog("退货原因", onSubmit, onDismiss)

/* ---- 我的订单 (MyOrdersScreen): membership and mall orders, the mall order calls keyed by order number ---- */

val MembershipOrder.orderNo: String get() = orderId
/**
 * Fen to yuan: 1990 gives 19.9, as a Double with no rounding.
 */
val MembershipOrder.amount: Double get() = amountFen / 100.0
/**
 * The mall order's no read as its order number.
 */
val MallOrder.orderNo: String get() = no
/**
 * Section marks use gold.
 */
val com.telriza.app.ui2.AppColors.sectionMark: androidx.compose.ui.graphics.Color get() = gold
/**
 * Danger actions use red.
 */
val com.telriza.app.ui2.AppColors.danger: androidx.compose.ui.graphics.Color get() = red

/** The membership orders of the user (every type); a refused call throws. */
suspend fun LuopanRepository.memberOrders(): ApiResult<List<MembershipOrder>> =
    callWww { api.listMembershipOrders("") }.orThrow().let { ApiResult(it.code, it.message, it.data?.orders) }

/** Every mall order of the user, page after page; a refused call throws. */
suspend fun LuopanRepository.shopOrders(): ApiResult<List<MallOrder>> {
    // Collects the orders of every page in one list.
    val all = ArrayList<MallOrder>()
    // Pages start at 1.
    var page = 1
    // Loops until a short page; a refused page throws out of the loop.
    while (true) {
        // Asks for 50 orders a page with an empty first argument.
        val list = callWww { api.listMallOrders("", page, 50) }.orThrow().data?.list.orEmpty()
        all += list
        // A page shorter than 50 ends the list: with 120 orders the pages hold 50, 50 and 20. With
        // exactly 100 a third, empty page is fetched. The answer always carries code 200 and an
        // empty message.
        if (list.size < 50) return ApiResult(200, "", all)
        // Goes on to the next page.
        page++
    }
}

/** The back end keys mall orders by id: the id of the user's order with this number. */
private suspend fun LuopanRepository.mallOrderId(no: String): Int =
    shopOrders().data.orEmpty().firstOrNull { it.no == no }?.orderId ?: throw IllegalStateException("订单不存在")

/**
 * Each number-based action first lists every order page to find the id, then calls the API. An
 * unknown number throws "订单不存在", and a refused call throws.
 */
suspend fun LuopanRepository.deleteShopOrder(no: String) { val id = mallOrderId(no); callWww { api.deleteMallOrder(id) }.orThrow() }
/**
 * Confirms receipt by number, with the same id lookup first.
 */
suspend fun LuopanRepository.confirmReceive(no: String) { val id = mallOrderId(no); callWww { api.confirmReceipt(id) }.orThrow() }
/**
 * Sends the refund by number, with the same id lookup first.
 */
suspend fun LuopanRepository.applyRefund(no: String, reason: String) { val id = mallOrderId(no); callWww { api.refundMallOrder(id, reason) }.orThrow() }
/** A return is asked for as a refund with its reason (the back end has no separate return request). */
suspend fun LuopanRepository.applyReturn(no: String, reason: String) = applyRefund(no, reason)
/**
 * Membership orders are deleted by their number directly, with no id lookup.
 */
suspend fun LuopanRepository.deleteMemberOrder(no: String) { callWww { api.deleteMembershipOrder(no) }.orThrow() }

/** Pays the order through the pay SDK as 确认订单's pay sheet does; an order not found throws. */
suspend fun LuopanRepository.payShopOrder(no: String, channel: String, ctx: Context): Boolean = payOrder(ctx, this, mallOrderId(no), channel)

/** A membership order is paid again from the member centre. */
fun NavActions.payMemberOrder(order: MembershipOrder) = push(PageId.MEMBER_CENTER)

/**
 * Same as BackTopBar, with pop on back.
 */
@Composable
fun AddressScreenHeader(title: String, nav: NavActions) = BackTopBar(title) { nav.pop() }
/**
 * Same as LoginPrompt.
 */
@Composable
fun ShopLoginScreen(nav: NavActions) = LoginPrompt(nav)
/**
 * Same as CenteredBox.
 */
@Composable
fun ShopLoadingScreen(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as the retry form of LoadErrorView.
 */
@Composable
fun ShopErrorScreen(onRetry: () -> Unit) = LoadErrorView(onRetry)
/**
 * Same as EmptyHint.
 */
@Composable
fun ShopEmptyScreen(text: String) = EmptyHint(text)

/**
 * Opens a shop ad's link: a luopan:// link as the product, coupons, member centre or goods page it
 * names, a web link in the browser. A product link without a positive id opens nothing.
 */
fun NavActions.openLink(url: String, context: Context) {
    when {
        // The id is the text after the last slash; "…/product/abc" or "…/product/0" gives null, so
        // nothing opens, not even the goods list.
        url.startsWith("luopan://mall/product/") -> url.substringAfterLast('/').toIntOrNull()?.takeIf { it > 0 }?.let {
            // The old card is cleared so the product page does not show the previous product's
            // preview.
            ShopState.productId = it; ShopState.productBrief = null; push(PageId.SHOP_PRODUCT)
        }
        // Coupon links open the user's coupons.
        url.startsWith("luopan://coupon") -> push(PageId.MY_COUPONS)
        // Member links open the member centre.
        url.startsWith("luopan://member") -> push(PageId.MEMBER_CENTER)
        url.startsWith("luopan://mall") -> push(PageId.GOODS_LIST)
        // A device with no app to open the link fails inside runCatching and nothing happens.
        url.startsWith("http") -> runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
    }
}

/** The shop banner over the order list; a click is recorded like the home page's and opens its link. */
@Composable
fun ShopAdBanner(banner: HomeAdDto, context: Context, nav: NavActions) {
    // A coroutine scope tied to the banner, for the tracking call.
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // One repository is kept for as long as the banner stays in the composition.
    val repo = androidx.compose.runtime.remember { LuopanRepository() }
    // The tracking call runs in the background with its failures swallowed, and the link opens at
    // once without waiting for it.
    ShopAdItem(banner) { scope.launch { runCatching { repo.track("shop_banner", "click") } }; nav.openLink(banner.url, context) }
}

/** One mall order: number, status, goods, amount and the actions of its status (0 unpaid, 1 paid, 2 shipped, 3 received). */
@Composable
fun ShopOrderItem(
    order: MallOrder, nav: NavActions, onDelete: () -> Unit, onPay: () -> Unit,
    onRefund: () -> Unit, onConfirmReceive: () -> Unit, onReturn: () -> Unit,
) {
    // The click stores the order id before pushing, because the detail page reads
    // ShopState.orderId.
    Column(Modifier.fillMaxWidth().padding(bottom = 12.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.surface)
        .clickable { ShopState.orderId = order.orderId; nav.push(PageId.SHOP_ORDER_DETAIL) }.padding(16.dp)) {
        // Number on the left, status on the right.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(order.no, Modifier.weight(1f), color = AppColors.ink3, fontSize = 12.sp)
            Text(order.statuText, color = AppColors.red, fontSize = 13.sp, fontWeight = FontWeight.Bold)
        }
        // One line per item, title and count.
        for (item in order.items) {
            Row(Modifier.fillMaxWidth().padding(top = 10.dp)) {
                Text(item.title, Modifier.weight(1f), color = AppColors.ink, fontSize = 14.sp)
                Text("×${item.num}", color = AppColors.ink2, fontSize = 13.sp)
            }
        }
        // Totals on the left, the status's buttons on the right.
        Row(Modifier.fillMaxWidth().padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The total count and paid price, printed as the order holds them.
            Text("共${order.totalCount}件 实付 ¥${order.payPrice}", Modifier.weight(1f), color = AppColors.ink, fontSize = 14.sp)
            // The buttons depend on the order's status.
            when (order.statu) {
                // An unpaid order offers delete and pay.
                0 -> { OrderActionButton("删除", onDelete); OrderActionButton("去付款", onPay) }
                // A paid order offers a refund.
                1 -> OrderActionButton("申请退款", onRefund)
                // A shipped order offers confirm receipt.
                2 -> OrderActionButton("确认收货", onConfirmReceive)
                // A received order offers a return; any other status shows no buttons.
                3 -> OrderActionButton("申请退货", onReturn)
                else -> {}
            }
        }
    }
}

/* ---- 商品详情 (ShopProductScreenKt) ---- */

object ShopFonts {
    /**
     * The shared sans family.
     */
    fun sansFamily() = com.telriza.app.screens.FontFamilies.sansFamily()
    /**
     * The title font family.
     */
    fun titleFamily() = com.telriza.app.screens.titleFontFamily()
}

/**
 * The card background is the palette's ink.
 */
val shopCardBg = AppPalette.ink
/**
 * Prices use redCoral.
 */
val shopPriceRed = AppColors.redCoral
/**
 * The gold fill is goldLight.
 */
val shopGoldFill = AppPalette.goldLight
/**
 * Gold text uses goldInk.
 */
val shopGoldInk = AppColors.goldInk
/**
 * The buy button fill is redBrand.
 */
val shopBuyFill = AppColors.redBrand
/**
 * Bullets use gold.
 */
val shopBulletColor = AppPalette.gold
/**
 * Highlights use gold.
 */
val AppPalette.highlight: androidx.compose.ui.graphics.Color get() = gold
/**
 * The average star rating as the score.
 */
val GoodCommentsSummary.score: Float get() = avgStar
/**
 * The detail's origin shown as its area.
 */
val ShopProductDetail.area: String get() = origin

/** The product being shown, and the list card it was opened from. */
var ShopState.currentProductId: Int
    get() = productId
    set(value) { productId = value }
/**
 * Read-only view of productBrief, the same value `ShopState.product` writes.
 */
val ShopState.previewCard: ShopProductCard? get() = productBrief

/** A grey block standing in for content still loading, with its label. */
@Composable
fun PlaceholderBlock(modifier: Modifier, label: String) {
    // A surface2 block with the label centred in it.
    Box(modifier.background(AppPalette.surface2), contentAlignment = Alignment.Center) {
        // With a blank label the block shows no text.
        if (label.isNotBlank()) Text(label, color = AppPalette.ink4, fontSize = 12.sp)
    }
}

/**
 * Passes the corner percent straight on, with no extra clip, unlike the Dp overloads.
 */
@Composable
fun ProductImage(url: String, modifier: Modifier, cornerPercent: Int, contentDescription: String) =
    ShopStyles.ProductImage(url, modifier, cornerPercent, contentDescription)
/**
 * Shown as EmptyHint.
 */
@Composable
fun TitleText(text: String) = EmptyHint(text)
/**
 * Same as CenteredBox.
 */
@Composable
fun EmptyState(content: @Composable () -> Unit) = CenteredBox(content)
/**
 * Same as the retry form of LoadErrorView.
 */
@Composable
fun LoadErrorState(onRetry: () -> Unit) = LoadErrorView(onRetry)

/** The product's detail; null when the shop has no such product, an exception when the call fails. */
suspend fun ShopRepository.loadProduct(id: Int): ShopProductDetail? {
    // Loads the product's detail by id.
    val r = product(id)
    // A 404 is checked before success, so a missing product comes back as null and not as an
    // error.
    if (r.code == 404) return null
    // Any other refusal throws with the server's message as it is, even when it is blank.
    if (!r.isSuccess) throw IllegalStateException(r.message)
    // Only a success that has data is cached under the id; a success without data returns null and
    // leaves the cache as it was.
    return r.data?.also { ShopState.detailCache[id] = it }
}

/**
 * The shop's text as a raw ApiResult.
 */
suspend fun LuopanRepository.fetchShopInfo(): ApiResult<ShopTextDto> = callWww { api.getShopText() }
/**
 * Comments for the product, by page, page size and filter.
 */
suspend fun LuopanRepository.fetchGoodComments(goodId: Int, page: Int, pageSize: Int, filter: String): ApiResult<GoodCommentsData> =
    callWww { shopApi.goodComments(goodId, page, pageSize, filter) }
/**
 * Keeps the code and message and reduces the data to the unread count, null when there is no data.
 */
suspend fun LuopanRepository.fetchCsUnread(): ApiResult<Int> =
    callWww { shopApi.supportUnread() }.let { ApiResult(it.code, it.message, it.data?.unread) }

/** Adds the SKU of the product shown (ShopState.productId) to the cart. */
suspend fun LuopanRepository.addToCart(skuId: Int, num: Int): ApiResult<Any> =
    callWww { api.addMallCartItem(ShopState.productId, skuId, num) }

fun shareProduct(context: Context, detail: ShopProductDetail) {
    // Shares only the product title as plain text.
    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, detail.title)
    // The chooser is titled with the product title too.
    context.startActivity(android.content.Intent.createChooser(intent, detail.title))
}

/**
 * The shop home is the goods list page.
 */
fun NavActions.openShopHome() = push(PageId.GOODS_LIST)
/**
 * Opens support chat.
 */
fun NavActions.openCustomerService() = push(PageId.CUSTOMER_SERVICE)
/**
 * Opens the cart.
 */
fun NavActions.openCart() = push(PageId.SHOP_CART)

/** Buy now: the SKU goes into the cart and that cart line to the order confirmation. */
suspend fun NavActions.openCheckout(skuId: Int, num: Int) {
    // Builds a fresh repository for this one purchase.
    val repo = LuopanRepository()
    // If adding to the cart is refused, it returns without navigating or reporting anything.
    if (!repo.addToCart(skuId, num).isSuccess) return
    // Finds the cart line of this product and SKU; a failed cart read or no match also returns
    // quietly. When several lines match, the first one is taken.
    val line = runCatching { repo.cartList() }.getOrNull()?.firstOrNull { it.hid == ShopState.productId && it.modelId == skuId } ?: return
    // Hands over just that one line, through the id-list `openCheckout`.
    openCheckout(listOf(line.cartId))
}

/** The SKU sheet of the product page, answering with the chosen SKU. */
@Composable
fun SkuSheet(detail: ShopProductDetail, mode: PurchaseOption, onDismiss: () -> Unit, onConfirm: (ShopSku, Int) -> Unit) =
    showSkuSheet(detail, mode, onDismiss) { id, num -> onConfirm(detail.skus.firstOrNull { it.id == id } ?: ShopSku(id = id), num) }

/* ---- the SKU sheet (SkuSheet.kt) ---- */
val ShopProductDetail.productId: Int get() = id
/** The most one order may take (0: no limit). */
val ShopProductDetail.limit: Int get() = userOnceNum
/**
 * Returns the whole images list, not a single picture.
 */
val ShopProductDetail.thumbnail: List<String> get() = images
/**
 * The sheet background is the palette's ink.
 */
val sheetContainerColor = AppPalette.ink
/**
 * The gold gradient is the palette's goldSoft.
 */
val goldGradient = AppPalette.goldSoft
/**
 * Gold is the palette's goldSoft as well.
 */
val Gold = AppPalette.goldSoft
/**
 * ShopStyles' ShopCoral under the plain name coralGradient.
 */
val coralGradient = ShopStyles.ShopCoral
/**
 * Same as ShopStyles.formatDouble.
 */
fun formatDouble(value: Double): String = ShopStyles.formatDouble(value)
/**
 * Passes the URL straight through, with no "http" check; rounding comes from the clip, and the
 * description defaults to "产品图".
 */
@Composable
fun ProductImage(url: String, modifier: Modifier, radius: Dp, contentDescription: String = "产品图") =
    ShopStyles.ProductImage(url, modifier.clip(RoundedCornerShape(radius)), 0, contentDescription)
