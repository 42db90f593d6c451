/*
 * The names the shop screens call the PageId navigation, the repositories and the shop models by
 * (other versions of the same calls), pointed at what the program has.
 */
package com.telriza.app.shop

import app.data.ApiResult
import com.telriza.app.luopanapi.HomeAdDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions
import androidx.compose.ui.draw.clip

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

/** The product picture's stand-in: the tag on the placeholder ground, clipped to the corner radius. */
@androidx.compose.runtime.Composable
fun ProductImage(tag: String, modifier: androidx.compose.ui.Modifier, cornerRadius: androidx.compose.ui.unit.Dp) =
    ShopStyles.ShopLabel(modifier.clip(androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius)), tag)

/** The shop files read the palette's tokens as calls (`AppPalette.ink()`). */
internal operator fun androidx.compose.ui.graphics.Color.invoke(): androidx.compose.ui.graphics.Color = this

/** The H5 cashier's page, set by whoever opens SHOP_PAY_WEB. */
object CashierSession {
    fun url(): String = ShopState.payUrl
}
val com.telriza.app.screens.AppPalette.sheetSurface: androidx.compose.ui.graphics.Color get() = surface
