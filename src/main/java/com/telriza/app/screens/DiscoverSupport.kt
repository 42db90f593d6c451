/*
 * What V4ScreensDiscover.kt calls under the names of another version of the app, pointed at the
 * classes, members and routes this build has: the repositories' fetch calls, the model fields,
 * the pages the DISCOVER tab opens, a few theme colours and brushes, and the tab's scroll state.
 */
package com.telriza.app.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import app.data.ApiResult
import com.telriza.app.dianji.DianjiRepository
import com.telriza.app.dianji.DjBook
import com.telriza.app.help.HelpListResp
import com.telriza.app.luopanapi.AppRecommendCall
import com.telriza.app.luopanapi.AppRecommendItemDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.messageUnreadCount
import com.telriza.app.luopanapi.MsgUnreadDto
import com.telriza.app.onboarding.OnboardingStore
import com.telriza.app.onboarding.onboardStatus
import com.telriza.app.openvideo.OpenVideoRepository
import com.telriza.app.openvideo.VideoColumn
import com.telriza.app.openvideo.VideoColumnsData
import com.telriza.app.openvideo.VideoItem
import com.telriza.app.openvideo.cate_name
import com.telriza.app.shop.ShopHomeData
import com.telriza.app.shop.ShopProductCard
import com.telriza.app.shop.ShopRepository
import com.telriza.app.shop.ShopState
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/** The pages the DISCOVER tab opens, by the names the screen uses. */
object DiscoverPages {
    val HELP = PageId.HELP_CENTER
    val CLASSICS = PageId.DIANJI_CHANNEL
    val TUTORIAL = PageId.TUTORIAL_LIST
    val SHOP = PageId.GOODS_LIST
    val SHOP_PRODUCT = PageId.SHOP_PRODUCT
    val MESSAGES = PageId.MSG_LIST
    val SEARCH = PageId.DISCOVER_SEARCH
}

val NavActions.stack: NavActions get() = this
val NavActions.isLoggedIn: Boolean get() = loggedIn

val AppPalette.amber: Color get() = AppPalette.goldLight
val AppPalette.goldBright: Color get() = AppPalette.festiveGold
val AppPalette.onAccent2: Color get() = AppPalette.onRedDim
val AppPalette.bgTop: Color get() = AppPalette.paperTop
val AppPalette.bgBottom: Color get() = AppPalette.paperBottom

val BrandPalette.badge: Brush get() = Brush.horizontalGradient(listOf(Color(0x33000000), Color(0x1F000000)))
val BrandPalette.progress: Brush get() = BrandPalette.goldBar
val BrandPalette.button: Brush get() = BrandPalette.brand

/** The tab's scroll position, kept across leaving and coming back to the tab under [key]. */
@Composable
fun rememberTabScrollState(key: String): ScrollState =
    rememberSaveable(key = key, saver = ScrollState.Saver) { ScrollState(0) }

/**
 * A CSS linear-gradient(angle, stops): 0° runs bottom to top, 90° left to right, 180° top to
 * bottom; the gradient line is as long as the box's projection on it, so the first and last stops
 * meet the corners.
 */
fun cssLinearGradient(angle: Float, vararg stops: Pair<Float, Color>): Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val rad = Math.toRadians(angle.toDouble())
        val dx = sin(rad).toFloat()
        val dy = -cos(rad).toFloat()
        val half = (abs(size.width * dx) + abs(size.height * dy)) / 2f
        val c = Offset(size.width / 2f, size.height / 2f)
        return LinearGradientShader(
            c - Offset(dx * half, dy * half), c + Offset(dx * half, dy * half),
            stops.map { it.second }, stops.map { it.first }
        )
    }
}

suspend fun DianjiRepository.fetchBooks(keyword: String?, pageSize: Int) = list(null, keyword, 1, pageSize)
val DjBook.chapterCount: Int get() = pieceCount

val VideoColumnsData.list: List<VideoColumn> get() = columns
val VideoColumn.videoCount: Int get() = video_count
var VideoItem.columnName: String
    get() = cate_name
    set(value) { cate_name = value }
suspend fun OpenVideoRepository.fetchAllVideos(cols: List<VideoColumn>) = loadVideosForColumns(cols)
fun OpenVideoRepository.countByColumn(list: List<VideoItem>) = countByColumnId(list)
suspend fun OpenVideoRepository.fetchColumnVideos(columnId: Int, page: Int, size: Int) = fetchVideosPage(columnId, page, size)

suspend fun ShopRepository.fetchFeatured() = home()
val ShopHomeData.items: List<ShopProductCard> get() = featured
val ShopProductCard.image: String get() = thumbnail
val ShopProductCard.subtitle: String get() = summary
val ShopProductCard.originalPrice: Double get() = marketPrice
fun ShopState.setProductId(id: Int) { productId = id }
fun ShopState.setProduct(card: ShopProductCard?) { productBrief = card }

fun OnboardingStore.done(): Set<com.telriza.app.onboarding.OnboardingStep> = done
fun OnboardingStore.rewardLabel(): String = getRewardLabel()

suspend fun LuopanRepository.fetchHelpList(page: Int, pageSize: Int): ApiResult<HelpListResp> =
    call { api.listHelp(page, pageSize) }
suspend fun LuopanRepository.fetchOnboardingReward() = onboardStatus()
suspend fun LuopanRepository.fetchUnreadCount(): ApiResult<MsgUnreadDto> = call { messageUnreadCount() }
val MsgUnreadDto.count: Int get() = unread

/** The other apps of the series, the list the server recommends for Android. */
suspend fun LuopanRepository.fetchOtherApps(): ApiResult<List<AppRecommendItemDto>> {
    val r = callWithRetry(AppRecommendCall(this, "android"))
    return ApiResult(r.code, r.msg, r.data?.list)
}
val AppRecommendItemDto.link: String get() = url
