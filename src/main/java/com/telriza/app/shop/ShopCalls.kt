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

val NavActions.router: NavActions get() = this
fun NavActions.popOrHome() = pop()

val ShopProductCard.subtitle: String get() = summary

/** The home page; the answer is kept in ShopState.homeCache for the next visit. */
suspend fun ShopRepository.load(): ShopHomeData? = home().data?.also { ShopState.homeCache = it }

suspend fun LuopanRepository.myCoupons(): ApiResult<com.telriza.app.member.MCouponsResp> = callWww { api.listMembershipCoupons() }
suspend fun LuopanRepository.homeAd(slot: String): ApiResult<HomeAdDto> = callWww { api.getHomeAd(slot) }
suspend fun LuopanRepository.track(slot: String, action: String): ApiResult<Any> = callWww { api.trackHomeAd(slot, action, "shop") }

/** Support chat (客服) through the shop back end. */
suspend fun LuopanRepository.csConfig(): ApiResult<CsConfig> = callWww { shopApi.supportConfig() }
suspend fun LuopanRepository.csMessages(since: Long): ApiResult<CsMessagesData> = callWww { shopApi.supportMessages(since) }
suspend fun LuopanRepository.memberProfile(): ApiResult<com.telriza.app.member.MemberInfoDto> = callWww { api.getMemberInfo() }

/** Sends one message; on success the answer is the conversation as the server now has it. */
suspend fun LuopanRepository.sendCsMessage(text: String): ApiResult<CsMessagesData> {
    val sent = callWww { shopApi.sendSupportMessage(text, "罗盘商城") }
    return if (sent.isSuccess) csMessages(0L) else ApiResult(sent.code, sent.message, null)
}

val CsMessage.role: String get() = direction
val CsMessage.createdAt: Long get() = createdTime

fun NavActions.back() = pop()
fun NavActions.navigate(page: com.telriza.app.screens.PageId) = push(page)
val NavActions.isLoggedIn: Boolean get() = loggedIn

val ShopProductCard.originalPrice: Double get() = marketPrice
var ShopState.product: ShopProductCard?
    get() = productBrief
    set(value) { productBrief = value }

val com.telriza.app.ui2.AppColors.searchBg: androidx.compose.ui.graphics.Color get() = surface2
val com.telriza.app.ui2.AppColors.pageBg: androidx.compose.ui.graphics.Color get() = bg

/** A product picture clipped to the corner radius: the image when given a link, else the text on the placeholder. */
@Composable
fun ProductImage(tag: String, modifier: Modifier, cornerRadius: Dp) {
    val isLink = tag.startsWith("http")
    ShopStyles.ProductImage(if (isLink) tag else "", modifier.clip(RoundedCornerShape(cornerRadius)), 0, if (isLink) "产品图" else tag)
}

/** The shop files read the palette's tokens as calls (`AppPalette.ink()`). */
internal operator fun androidx.compose.ui.graphics.Color.invoke(): androidx.compose.ui.graphics.Color = this

/** The H5 cashier's page, set by whoever opens SHOP_PAY_WEB. */
object CashierSession {
    fun url(): String = ShopState.payUrl
}
val com.telriza.app.screens.AppPalette.sheetSurface: androidx.compose.ui.graphics.Color get() = surface
internal operator fun Boolean.invoke(): Boolean = this

/** Checkout of the chosen cart lines. */
fun NavActions.openCheckout(cartIds: List<Int>) {
    ShopState.orderCartIds = cartIds.joinToString(",")
    push(PageId.SHOP_ORDER_CONFIRM)
}

/** A refused call becomes an exception carrying the server's message. */
private fun <T> ApiResult<T>.orThrow(): ApiResult<T> =
    if (isSuccess) this else throw IllegalStateException(message.ifBlank { "请求失败" })

suspend fun LuopanRepository.cartList(): List<MallCartItem> = callWww { api.listMallCart() }.orThrow().data?.list.orEmpty()
suspend fun LuopanRepository.updateCount(item: MallCartItem, num: Int) = callWww { api.updateMallCart(item.cartId, num) }.orThrow()
suspend fun LuopanRepository.deleteCart(cartIds: List<Int>) = callWww { api.removeCartItems(cartIds.joinToString(",")) }.orThrow()

fun formatCents(cents: Long): String = String.format(Locale.US, "%.2f", cents / 100.0)
fun formatAmount(amount: Double): String = String.format(Locale.US, "%.2f", amount)
fun accentBrush(): Brush = ShopStyles.coralGradient

@Composable
fun CenteredBox(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { content() }
}

@Composable
fun EmptyHint(text: String) {
    CenteredBox { Text(text, color = AppPalette.ink3, fontSize = 14.sp) }
}

@Composable
fun LoadErrorView(onRetry: () -> Unit) {
    CenteredBox {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("加载失败", color = AppPalette.ink3, fontSize = 14.sp)
            Text("重试", Modifier.clickable { onRetry() }.padding(12.dp), color = AppPalette.red, fontSize = 14.sp)
        }
    }
}

@Composable
fun LoginPrompt(nav: NavActions) {
    CenteredBox {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("登录后查看", color = AppPalette.ink3, fontSize = 14.sp)
            Text("去登录", Modifier.clickable { nav.requestLogin() }.padding(12.dp), color = AppPalette.red, fontSize = 14.sp)
        }
    }
}

@Composable
fun HairlineDivider(modifier: Modifier = Modifier.fillMaxWidth().height(0.5.dp), shape: Shape = RectangleShape) {
    Box(modifier.background(AppPalette.hair, shape))
}
