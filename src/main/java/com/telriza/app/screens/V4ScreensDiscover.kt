/*
 * Builds the Discover tab as one scrolling column of independent sections: a header with a message
 * bell, a search entry, onboarding progress, quick shortcuts, tutorial videos, FAQ, classics,
 * featured shop products and other apps. Each section that needs server data keeps its repository
 * in `remember`, loads once in its own `LaunchedEffect` and writes the result into Compose state.
 * A failed or empty load leaves that state empty, and the section then shows a fallback,
 * placeholders or nothing. All navigation pushes a `PageId` onto `nav.stack`, and opening a shop
 * product writes `ShopState` first. `SectionHeader`, `softShadow` and `ProductImagePlaceholder`
 * are the shared drawing pieces.
 */
package com.telriza.app.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.telriza.app.R
import com.telriza.app.dianji.DjBook
import com.telriza.app.dianji.DianjiRepository as DjRepository
import com.telriza.app.help.HelpItemDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.AppRecommendItemDto as OtherAppDto
import com.telriza.app.onboarding.OnboardingStore as OnboardingState
import com.telriza.app.onboarding.syncReward
import com.telriza.app.openvideo.OpenVideoRepository
import com.telriza.app.openvideo.VideoColumn
import com.telriza.app.openvideo.VideoItem
import com.telriza.app.shop.ShopProductCard
import com.telriza.app.shop.ShopRepository
import com.telriza.app.shop.ShopState
import com.telriza.app.shop.formatPrice
import com.telriza.app.ui2.V4Fonts.MonoFamily
import com.telriza.app.ui2.V4Fonts.SerifFamily
import com.telriza.app.screens.BrandPalette as ThemeBrushes
import com.telriza.app.screens.DiscoverPages as PageId
import com.telriza.app.screens.UnreadState as MessageBadge

/**
 * Dark background of the `DiscShop` panel. It is top-level and public, so any code in the package
 * can reference it.
 */
val cPanel = Color(0xFF241F1B)

// ── Faq ────────────────────────────────────────────────────────────────────────

private data class FaqRow(val text: String, val onClick: () -> Unit)

/**
 * Shows at most four FAQ rows. It starts from the hard-coded fallback and switches to server
 * titles only once a fetch succeeds and leaves at least one non-blank title. If every returned
 * title is blank, `docs` stays empty and the fallback is kept.
 */
@Composable
fun DiscFaq(nav: NavActions) {
    // 拉帮助文档标题,失败回退硬编码
    val repo = remember { LuopanRepository() }
    // A snapshot list, so the writes made inside the effect trigger recomposition of the rows
    // below.
    val docs = remember { mutableStateListOf<HelpItemDto>() }
    // Keyed on `Unit`, so it runs once each time this composable enters composition. Leaving the
    // Discover screen and coming back fetches again.
    LaunchedEffect(Unit) {
        // Requests 8 entries but shows 4. Up to four blank-titled entries can therefore be
        // filtered out and the list can still fill.
        val r = repo.fetchHelpList(page = 1, pageSize = 8)
        // On failure or null `items`, `docs` keeps its previous contents, which are empty the
        // first time, so the fallback list is what renders.
        if (r.isSuccess) {
            val items = r.data?.items
            if (items != null) {
                // Clearing before adding keeps a repeated run from appending duplicates.
                docs.clear()
                // Example: 8 items with the 2nd and 5th blank leaves 6, and the first 4 of those
                // are shown.
                docs.addAll(items.filter { it.title.isNotBlank() }.take(4))
            }
        }
    }
    // 硬编码兜底
    val fallback = listOf(
        "CORS 差分连接不上,怎么排查?",
        "放线精度受哪些因素影响?",
        "地盘 / 人盘 / 天盘 如何切换对照?",
        "测量数据怎么保存与导出?"
    )
    // Server titles and fallback titles are never mixed. A single valid server title produces a
    // one-row list.
    val items: List<FaqRow> = if (docs.isNotEmpty()) {
        // Every row opens the same HELP page whatever its title. The title itself is not passed
        // along.
        docs.map { FaqRow(it.title) { nav.stack.push(PageId.HELP) } }
    } else {
        fallback.map { FaqRow(it) { nav.stack.push(PageId.HELP) } }
    }
    Column {
        // `highlighted = true` makes `SectionHeader` draw its diamond in `goldBright`. The header
        // action leads to the same HELP page as the rows.
        SectionHeader("常见问题", "高频疑难", "帮助中心", true) { nav.stack.push(PageId.HELP) }
        Column(Modifier.clip(RoundedCornerShape(20.dp)).background(ThemeColors.surface)) {
            items.forEachIndexed { index, item ->
                if (index > 0) {
                    Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.line))
                }
                Row(
                    Modifier.fillMaxWidth().clickable { item.onClick.invoke() }
                        .padding(horizontal = 17.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier.size(26.dp).clip(RoundedCornerShape(9.dp)).background(ThemeColors.surface2),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Q", color = ThemeColors.accent, fontSize = 13.sp,
                            fontWeight = FontWeight.ExtraBold, fontFamily = SerifFamily
                        )
                    }
                    // `weight(1f)` gives the text the width left between the Q badge and the
                    // chevron. Long titles are cut to one ellipsized line.
                    Text(
                        item.text, Modifier.weight(1f).padding(horizontal = 13.dp),
                        color = ThemeColors.ink, fontSize = 14.5.sp, fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                    Icon(
                        painterResource(R.drawable.ic_disc_chevron), null,
                        Modifier.size(17.dp), tint = ThemeColors.ink4
                    )
                }
            }
        }
    }
}

// ── Classics ───────────────────────────────────────────────────────────────────

@Composable
fun DiscGuji(nav: NavActions) {
    // 拉书目前 3 本
    val djRepo = remember { DjRepository() }
    // Holds up to three books. A successful fetch replaces the whole list at once, and a failed
    // fetch leaves it unchanged.
    val books = remember { mutableStateOf<List<DjBook>>(emptyList()) }
    LaunchedEffect(Unit) {
        // Asks for three books with no keyword, matching the three fixed slots drawn below.
        val r = djRepo.fetchBooks(keyword = null, pageSize = 3)
        // `orEmpty()` turns a missing list in a successful response into an empty list.
        if (r.isSuccess) books.value = r.data?.list.orEmpty()
    }
    Column {
        SectionHeader("典籍阅读", "经典原文,在线读", "更多") {
            nav.stack.push(PageId.CLASSICS)
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Always lays out three equal-width cards. `getOrNull` returns null for slots beyond
            // the fetched count, so with 2 books the third card is drawn empty.
            for (i in 0 until 3) {
                val book = books.value.getOrNull(i)
                Column(
                    Modifier.weight(1f)
                        .clip(RoundedCornerShape(18.dp))
                        .background(ThemeColors.surface)
                        .clickable(enabled = book != null) { nav.stack.push(PageId.CLASSICS) }
                ) {
                    Box(
                        Modifier.fillMaxWidth().height(84.dp).background(ThemeColors.surface2),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_disc_book), null,
                            Modifier.size(29.dp), tint = ThemeColors.accent
                        )
                    }
                    Column(Modifier.padding(11.dp)) {
                        Text(
                            book?.title ?: "", color = ThemeColors.ink, fontSize = 13.sp,
                            fontWeight = FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                        // 无作者时显示篇数
                        val meta = if (book != null) book.author.ifBlank { "${book.chapterCount} 篇" } else ""
                        // Empty slots still lay out both text lines, with empty strings. A filled
                        // card shows the author, or the chapter count when the author is blank.
                        Text(
                            meta, Modifier.padding(top = 2.dp), color = ThemeColors.ink3, fontSize = 10.5.sp,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the title block and a bell button. The caller decides whether the red unread dot appears
 * and what a tap does.
 */
@Composable
fun DiscoverHeader(isActive: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 22.dp, top = 12.dp, end = 22.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column {
            Text(
                "发现", color = ThemeColors.accent, fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold, fontFamily = SerifFamily
            )
            Text(
                "DISCOVER", Modifier.padding(top = 6.dp), color = ThemeColors.ink3, fontSize = 9.5.sp,
                fontFamily = MonoFamily, letterSpacing = 2.6.sp
            )
        }
        // The shadow is applied before `clip`, so it is not cut by the rounded shape. The border
        // comes after `background` and draws over the fill.
        Box(
            Modifier.size(42.dp)
                .cardShadow(15.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(ThemeColors.surface)
                .border(1.dp, ThemeColors.line, RoundedCornerShape(15.dp))
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Icon(painterResource(R.drawable.ic_disc_bell), null, Modifier.size(21.dp), tint = ThemeColors.ink2)
            // The dot is pinned to the top-end corner and inset by padding, so it sits over the
            // bell icon's upper right.
            if (isActive) {
                Box(
                    Modifier.align(Alignment.TopEnd).padding(top = 9.dp, end = 11.dp).size(7.dp)
                        .clip(CircleShape).background(ThemeColors.red)
                )
            }
        }
    }
}

// ── NewbiePath ─────────────────────────────────────────────────────────────────

@Composable
fun NewbieProgress(onClick: () -> Unit) {
    // The step total is fixed at six. `done` is read from `OnboardingState.done()` while
    // composing, and this function keeps no state of its own.
    val total = 6
    val done = OnboardingState.done().size
    // The shadow comes before `clip`, so it spills outside the card. The gradient comes after
    // `clip`, so it fills only the rounded shape.
    Column(
        Modifier
            .softShadow(-16, 16, 26.dp, 32, Color(0xFF7E2D10).copy(alpha = 0.6f))
            .clip(RoundedCornerShape(26.dp))
            .drawBehind {
                // With no start or end given, `linearGradient` runs from the top-left corner to
                // the bottom-right corner of the card.
                drawRect(Brush.linearGradient(listOf(ThemeColors.accent, Color(0xFF7E2D10))))
            }
            .padding(24.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                "● 新手上手",
                Modifier.clip(RoundedCornerShape(999.dp))
                    .background(ThemeColors.onAccent.copy(alpha = 0.16f))
                    .padding(horizontal = 12.dp, vertical = 5.dp),
                color = ThemeColors.onAccent, fontSize = 10.5.sp,
                fontWeight = FontWeight.SemiBold, fontFamily = MonoFamily
            )
            Row(
                Modifier.clip(RoundedCornerShape(999.dp))
                    .background(ThemeBrushes.badge)
                    .padding(start = 9.dp, top = 5.dp, end = 11.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.ic_ob_gift), null, Modifier.size(13.dp), tint = ThemeColors.amber)
                // The reward wording comes entirely from `OnboardingState.rewardLabel()`. Only the
                // prefix is fixed here.
                Text(
                    "完成送 " + OnboardingState.rewardLabel(), color = ThemeColors.amber, fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
        Text(
            "6 步,跑通你的第一个项目", Modifier.padding(top = 13.dp), color = ThemeColors.onAccent,
            fontSize = 27.sp, fontWeight = FontWeight.Black, fontFamily = SerifFamily, lineHeight = 32.sp
        )
        Text(
            "从测量、放线、项目管理到工具,跟着做一遍", Modifier.padding(top = 7.dp),
            color = ThemeColors.onAccent2.copy(alpha = 0.85f), fontSize = 13.sp
        )
        Row(
            Modifier.padding(top = 18.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text("上手进度", color = ThemeColors.onAccent2.copy(alpha = 0.85f), fontSize = 12.sp)
            // With three completed steps this reads "3 / 6 步".
            Text(
                "$done / $total 步", color = ThemeColors.onAccent, fontSize = 13.sp,
                fontWeight = FontWeight.Bold, fontFamily = MonoFamily
            )
        }
        Box(
            Modifier.padding(top = 7.dp).fillMaxWidth().height(7.dp)
                .clip(RoundedCornerShape(999.dp))
                .background(ThemeColors.onAccent.copy(alpha = 0.24f))
        ) {
            // The fill fraction is `done / 6`, clamped to 0..1. For example, 3 gives 0.5 and 8
            // gives 1.0. At 0 the inner bar has zero width and only the track shows.
            Box(
                Modifier.fillMaxWidth((done / 6f).coerceIn(0f, 1f)).fillMaxHeight()
                    .clip(RoundedCornerShape(999.dp))
                    .background(ThemeBrushes.progress)
            )
        }
        // Only this button row reacts to taps, not the whole card. The negative spread insets the
        // shadow rectangle by 10dp on each side before it is blurred.
        Row(
            Modifier.padding(top = 18.dp)
                .softShadow(-10, 10, 15.dp, 20, ThemeColors.ink.copy(alpha = 0.5f))
                .clip(RoundedCornerShape(15.dp))
                .background(Color(0xFFFFF8EE))
                .clickable { onClick() }
                .padding(horizontal = 22.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("继续上手", color = ThemeColors.accent, fontSize = 14.5.sp, fontWeight = FontWeight.Bold)
            Icon(
                painterResource(R.drawable.ic_disc_chevron), null,
                Modifier.padding(start = 7.dp).size(15.dp), tint = ThemeColors.accent
            )
        }
    }
}

// ── OtherApps ──────────────────────────────────────────────────────────────────

@Composable
fun OtherAppsSection() {
    // Captured so the click handlers below can call `startActivity`.
    val context = LocalContext.current
    val apps = remember { mutableStateListOf<OtherAppDto>() }
    // Loads once. A successful fetch replaces the list, and a failed one leaves it as it was.
    LaunchedEffect(Unit) {
        val r = LuopanRepository().fetchOtherApps()
        if (r.isSuccess) {
            apps.clear()
            apps.addAll(r.data.orEmpty())
        }
    }
    // 没有数据时整块不显示
    if (apps.isEmpty()) return
    // The early return above means nothing is emitted while loading, after a failure, or for an
    // empty list. The section appears once `apps` fills and triggers recomposition.
    Column {
        // With `action = null` no link is drawn, and the default `onAction` is never called.
        SectionHeader("其他 App", "中观系列", null, true)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // All apps share one row with equal weights, so tiles narrow as the count grows. For
            // example, 5 apps each get a fifth of the width left after 4 × 6dp of spacing.
            apps.forEach { app ->
                Column(
                    Modifier.weight(1f).clickable(enabled = app.link.isNotBlank()) {
                        // `runCatching` absorbs failures from `startActivity`, such as
                        // `ActivityNotFoundException` when no app can handle the URI, so the tap
                        // does nothing instead of crashing.
                        runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link))) }
                    },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Coil loads `app.icon` asynchronously. The surface background shows until the
                    // image draws, or if it never does.
                    AsyncImage(
                        model = app.icon,
                        contentDescription = app.name,
                        modifier = Modifier.size(58.dp).clip(RoundedCornerShape(19.dp))
                            .background(ThemeColors.surface),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        app.name, Modifier.padding(top = 9.dp), color = ThemeColors.ink2, fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * One quick-action tile: a drawable resource id, a label, background and icon tint colors, and a
 * tap handler. When `hi` is true the tile gets a shadow and no border, and when it is false the
 * reverse.
 */
private data class Q(
    val icon: Int,
    val label: String,
    val bg: Color,
    val fg: Color,
    val hi: Boolean = false,
    val onClick: () -> Unit
)

/**
 * Draws four fixed shortcut tiles, each pushing a page onto the stack. Every entry leaves `hi` at
 * false, so all four take the bordered, shadowless branch.
 */
@Composable
fun QuickActionGrid(nav: NavActions) {
    /**
     * The list is rebuilt on each composition, and each lambda captures the current `nav`.
     */
    val items: List<Q> = listOf(
        Q(R.drawable.ic_disc_q_tutorial, "使用教程", ThemeColors.surface2, ThemeColors.accent) { nav.stack.push(PageId.TUTORIAL) },
        Q(R.drawable.ic_disc_q_help, "帮助中心", ThemeColors.surface2, ThemeColors.accent) { nav.stack.push(PageId.HELP) },
        Q(R.drawable.ic_disc_q_xuetang, "典籍阅读", ThemeColors.surface2, ThemeColors.accent) { nav.stack.push(PageId.CLASSICS) },
        Q(R.drawable.ic_disc_q_goods, "中观好物", ThemeColors.surface2, ThemeColors.accent) { nav.stack.push(PageId.SHOP) }
    )
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Equal weights split the row into four same-width columns.
        items.forEach { item ->
            Column(
                Modifier.weight(1f).clickable { item.onClick() },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The two `then` branches are exclusive. A highlighted tile gets its shadow before
                // the clip and no border, and a normal tile gets a faint border after its
                // background.
                Box(
                    Modifier.size(60.dp)
                        .then(
                            if (item.hi) Modifier.softShadow(-8, 8, 21.dp, 16, ThemeColors.accent.copy(alpha = 0.8f))
                            else Modifier
                        )
                        .clip(RoundedCornerShape(21.dp))
                        .background(item.bg)
                        .then(
                            if (item.hi) Modifier
                            else Modifier.border(1.dp, ThemeColors.accent.copy(alpha = 0.1f), RoundedCornerShape(21.dp))
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(painterResource(item.icon), null, Modifier.size(27.dp), tint = item.fg)
                }
                Text(
                    item.label, Modifier.padding(top = 10.dp), color = ThemeColors.ink2, fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}

// ── Search ─────────────────────────────────────────────────────────────────────

@Composable
fun SearchBar(onClick: () -> Unit) {
    // Not a text field. It shows a fixed hint, and the whole bar is one tap target whose action
    // comes from the caller.
    Row(
        Modifier.padding(start = 22.dp, top = 12.dp, end = 22.dp)
            .fillMaxWidth()
            .height(48.dp)
            .cardShadow(16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.line, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(R.drawable.ic_disc_search), null, Modifier.size(20.dp), tint = ThemeColors.ink4)
        Text(
            "搜功能 · 教程 · 常见问题", Modifier.padding(start = 11.dp).weight(1f),
            color = ThemeColors.ink4, fontSize = 14.sp
        )
    }
}

/** 复用的 section header */
@Composable
fun SectionHeader(
    title: String,
    subtitle: String,
    action: String?,
    highlighted: Boolean = false,
    onAction: () -> Unit = {}
) {
    // `weight(1f)` on the subtitle takes all spare width, which pushes the optional action to the
    // far end of the row.
    Row(
        Modifier.fillMaxWidth().padding(bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The diamond is a 7dp square rotated 45°. It is `goldBright` when `highlighted` is set
        // and red otherwise.
        Box(
            Modifier.size(7.dp).rotate(45f)
                .background(if (highlighted) ThemeColors.goldBright else ThemeColors.red)
        )
        Text(
            title, Modifier.padding(start = 9.dp), color = ThemeColors.ink, fontSize = 21.sp,
            fontWeight = FontWeight.ExtraBold, fontFamily = SerifFamily
        )
        Text(
            subtitle, Modifier.padding(start = 9.dp).weight(1f), color = ThemeColors.ink3, fontSize = 12.sp
        )
        // With a null action nothing clickable is drawn, so `onAction` can never fire.
        if (action != null) {
            Row(Modifier.clickable { onAction() }, verticalAlignment = Alignment.CenterVertically) {
                Text(action, color = ThemeColors.gold, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
                Icon(
                    painterResource(R.drawable.ic_disc_chevron), null,
                    Modifier.size(14.dp), tint = ThemeColors.gold
                )
            }
        }
    }
}

// ══════════════════════════════════════════════════════════════════════════════
// ShopScreen — 中观好物商城
// ══════════════════════════════════════════════════════════════════════════════

// ── ShopCard ───────────────────────────────────────────────────────────────────

@Composable
fun DiscShop(nav: NavActions) {
    // The first featured product becomes the large hero card, and any others go into a horizontal
    // strip beneath it.
    val shopRepo = remember { ShopRepository() }
    val featured = remember { mutableStateOf<List<ShopProductCard>>(emptyList()) }
    // Loads once. If the fetch fails, `featured` stays empty: the hero shows the placeholder image
    // and fallback title, shows no price, and ignores taps.
    LaunchedEffect(Unit) {
        val r = shopRepo.fetchFeatured()
        if (r.isSuccess) featured.value = r.data?.items.orEmpty()
    }
    Column(
        Modifier.clip(RoundedCornerShape(22.dp))
            .background(cPanel)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(7.dp).rotate(45f).background(ThemeColors.goldBright))
            Text(
                "中观好物", Modifier.padding(start = 8.dp), color = Color.White, fontSize = 18.sp,
                fontWeight = FontWeight.ExtraBold, fontFamily = SerifFamily
            )
            Text(
                "把活干好的装备与数据", Modifier.padding(start = 8.dp).weight(1f),
                color = Color.White.copy(alpha = 0.55f), fontSize = 11.sp
            )
            // This link opens the shop page regardless of whether any products loaded.
            Row(
                Modifier.clickable { nav.stack.push(PageId.SHOP) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("进商城", color = cAmberText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Icon(painterResource(R.drawable.ic_disc_chevron), null, Modifier.size(13.dp), tint = cAmberText)
            }
        }
        // The hero is the first featured product, or null when the list is empty.
        val top = featured.value.firstOrNull()
        // Taps are enabled only when there is a product. The featured state is passed along so
        // `openShopProduct` can look the product up by id.
        Row(
            Modifier.padding(top = 14.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color(0x0FFFFFFF))
                .clickable(enabled = top != null) { if (top != null) openShopProduct(nav, featured, top.id) }
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The placeholder is stacked under the image, so it shows wherever the image has not
            // drawn, including while loading, on failure, or with a blank URL.
            Box(Modifier.size(104.dp).clip(RoundedCornerShape(12.dp)), contentAlignment = Alignment.Center) {
                ProductImagePlaceholder(Modifier.fillMaxSize())
                if (top != null && top.image.isNotBlank()) {
                    AsyncImage(
                        model = top.image, contentDescription = null,
                        modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                    )
                }
            }
            Column(Modifier.weight(1f)) {
                Text(
                    "招牌 · 师傅都在用",
                    Modifier.clip(RoundedCornerShape(999.dp))
                        .background(Brush.linearGradient(listOf(Color(0xFFF2C879), Color(0xFFD9A445))))
                        .padding(horizontal = 9.dp, vertical = 3.dp),
                    color = Color(0xFF241F1B), fontSize = 9.sp, fontWeight = FontWeight.Bold,
                    fontFamily = MonoFamily
                )
                // Without a product, the fallback title fills the two lines.
                Text(
                    top?.title ?: "中观好物精选", Modifier.padding(top = 8.dp), color = Color.White,
                    fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = SerifFamily,
                    overflow = TextOverflow.Ellipsis, maxLines = 2
                )
                // `top?.subtitle.isNullOrBlank()` is true when `top` is null, so the `!!` below
                // only runs when a product exists and its subtitle is non-blank.
                if (!top?.subtitle.isNullOrBlank()) {
                    Text(
                        top!!.subtitle, Modifier.padding(top = 5.dp), color = Color.White.copy(alpha = 0.55f),
                        fontSize = 11.5.sp, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
                Row(
                    Modifier.padding(top = 10.dp).fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Prices appear only when there is a product, so an empty hero has just the
                    // spacer and button in this row.
                    if (top != null) {
                        Text(
                            "¥" + formatPrice(top.price), color = cAmberText, fontSize = 21.sp,
                            fontWeight = FontWeight.Bold, fontFamily = MonoFamily
                        )
                        // A struck-through original price shows only when it exceeds the current
                        // price. With price 199 and original 299 both appear. When they are equal,
                        // only 199 appears.
                        if (top.originalPrice > top.price) {
                            Text(
                                "¥" + formatPrice(top.originalPrice), Modifier.padding(start = 8.dp),
                                color = Color.White.copy(alpha = 0.4f), fontSize = 11.sp,
                                textDecoration = TextDecoration.LineThrough
                            )
                        }
                    }
                    // Pushes the view button to the right end of the price row.
                    Spacer(Modifier.weight(1f))
                    // The button always accepts taps but does nothing when there is no product.
                    Text(
                        "查看",
                        Modifier.clip(RoundedCornerShape(999.dp))
                            .background(ThemeBrushes.button)
                            .clickable { if (top != null) openShopProduct(nav, featured, top.id) }
                            .padding(horizontal = 17.dp, vertical = 9.dp),
                        color = Color.White, fontSize = 12.5.sp, fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        // Everything after the hero goes into the strip. With zero or one product the strip is
        // left out entirely.
        val rest = featured.value.drop(1)
        if (rest.isNotEmpty()) {
            Row(
                Modifier.padding(top = 12.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each card is a fixed 128dp wide inside a horizontal scroll, and tapping it opens
                // that item's own id.
                rest.forEach { item ->
                    Column(
                        Modifier.width(128.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color(0x0FFFFFFF))
                            .clickable { openShopProduct(nav, featured, item.id) }
                    ) {
                        Box(Modifier.fillMaxWidth().height(100.dp), contentAlignment = Alignment.Center) {
                            ProductImagePlaceholder(Modifier.fillMaxSize())
                            if (item.image.isNotBlank()) {
                                AsyncImage(
                                    model = item.image, contentDescription = null,
                                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                                )
                            }
                        }
                        Column(Modifier.padding(start = 10.dp, top = 9.dp, end = 10.dp, bottom = 11.dp)) {
                            Text(
                                item.title, color = Color.White, fontSize = 12.sp, lineHeight = 16.sp,
                                overflow = TextOverflow.Ellipsis, maxLines = 2
                            )
                            Text(
                                "¥" + formatPrice(item.price), Modifier.padding(top = 7.dp), color = cAmberText,
                                fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = MonoFamily
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Writes the id and the matching card into `ShopState` before pushing SHOP_PRODUCT. By the time
 * the page is on the stack, both values are already set.
 */
private fun openShopProduct(nav: NavActions, featured: MutableState<List<ShopProductCard>>, productId: Int) {
    ShopState.setProductId(productId)
    // Looks the product up by id in the current featured list. `setProduct` receives null when no
    // entry has that id.
    ShopState.setProduct(featured.value.firstOrNull { it.id == productId })
    nav.stack.push(PageId.SHOP_PRODUCT)
}

// ── TutorialCard ───────────────────────────────────────────────────────────────

@Composable
fun DiscTutorials(nav: NavActions) {
    // Column data is fetched once. A second effect, keyed on the selected tab and the column list,
    // reloads videos whenever either changes. `counts` maps a column id to its video count for the
    // chip labels.
    val repo = remember { OpenVideoRepository() }
    var cols by remember { mutableStateOf<List<VideoColumn>>(emptyList()) }
    var tab by remember { mutableIntStateOf(0) }
    val videos = remember { mutableStateListOf<VideoItem>() }
    // Separates "still loading" from "loaded with nothing", so the empty message is not shown
    // during a fetch.
    var loaded by remember { mutableStateOf(false) }
    // Keys are column ids. An entry here overrides the column's own `videoCount` in its chip
    // label.
    val counts = remember { mutableStateMapOf<Int, Int>() }
    LaunchedEffect(Unit) {
        // A successful fetch assigns a new list, which changes a key of the effect below and makes
        // it run again.
        val r = repo.fetchColumns()
        if (r.isSuccess) cols = r.data?.list ?: emptyList()
    }
    // tab 0 = 全部:拉全部视频并统计各栏目数量;否则只拉当前栏目
    LaunchedEffect(tab, cols) {
        videos.clear()
        // Clearing the videos and resetting `loaded` first keeps stale cards and the empty message
        // from showing while the new fetch runs.
        loaded = false
        var result: List<VideoItem> = emptyList()
        // Tab 0 fetches every column's videos and rebuilds all counts. `putIfAbsent(id, 0)` gives
        // columns with no videos a count of 0, so their chip shows the name alone. For example,
        // columns 1 and 2 with three videos in column 1 give {1: 3, 2: 0}.
        if (tab == 0) {
            result = repo.fetchAllVideos(cols)
            counts.clear()
            counts.putAll(repo.countByColumn(result))
            cols.forEach { counts.putIfAbsent(it.id, 0) }
        } else {
            // Chip tab n maps to `cols[n - 1]`, so tab 2 means the second column. A missing column
            // leaves `result` empty, and the empty message follows.
            val col = cols.getOrNull(tab - 1)
            if (col != null) {
                // Requests page 1 with up to 50 videos for this column only.
                val r = repo.fetchColumnVideos(col.id, 1, 50)
                if (r.isSuccess) {
                    val list = r.data?.list
                    // Each fetched item is stamped with this column's name before it is stored.
                    list?.forEach { it.columnName = col.name }
                    if (list != null) result = list
                }
                // On a failed fetch `result` is still empty, so this column's count becomes 0 and
                // its chip drops the number.
                counts[col.id] = result.size
            }
        }
        videos.addAll(result)
        // Set only after the list is filled, so the empty message can appear only for a finished
        // load.
        loaded = true
    }
    Column {
        SectionHeader("功能教程", "手把手 · 把罗盘用明白", "全部") { nav.stack.push(PageId.TUTORIAL) }
        Row(
            Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            FilterChip("全部", tab == 0) { tab = 0 }
            cols.forEachIndexed { index, col ->
                val count = counts[col.id] ?: col.videoCount
                val label = if (count > 0) "${col.name} $count" else col.name
                FilterChip(label, tab == index + 1) { tab = index + 1 }
            }
        }
        // While a load is running (`loaded` false), the row below renders with no cards instead of
        // showing this message.
        if (loaded && videos.isEmpty()) {
            Text(
                "教程视频正在录制中,敬请期待", Modifier.padding(start = 2.dp, top = 18.dp),
                color = ThemeColors.ink3, fontSize = 12.5.sp
            )
        } else {
            Row(
                Modifier.padding(top = 15.dp).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Shows at most the first 8 videos of the current tab.
                videos.take(8).forEach { video ->
                    Column(Modifier.width(216.dp).clickable { nav.stack.push(PageId.TUTORIAL) }) {
                        // The gradient is the base layer. The dark vertical overlay from
                        // `drawBehind` sits above it but below the children, so a loaded cover
                        // image hides both.
                        Box(
                            Modifier.fillMaxWidth().height(124.dp)
                                .clip(RoundedCornerShape(18.dp))
                                .background(
                                    Brush.linearGradient(
                                        listOf(Color(0xFF5C6E78), Color(0xFF39464E)),
                                        start = Offset.Zero,
                                        end = Offset.Infinite
                                    )
                                )
                                .drawBehind {
                                    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color(0x59000000))))
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            // A cover is requested only for a non-blank URL. Otherwise the
                            // gradient stays visible.
                            if (!video.cover.isNullOrBlank()) {
                                AsyncImage(
                                    model = video.cover, contentDescription = null,
                                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop
                                )
                            }
                            Icon(
                                painterResource(R.drawable.ic_disc_play), null,
                                Modifier.size(42.dp), tint = Color.White
                            )
                            Text(
                                "视频",
                                Modifier.align(Alignment.TopStart).padding(11.dp)
                                    .clip(RoundedCornerShape(999.dp))
                                    .background(Color(0x42000000))
                                    .padding(horizontal = 9.dp, vertical = 4.dp),
                                color = Color.White, fontSize = 9.5.sp, fontFamily = MonoFamily
                            )
                            // The duration badge appears only for a non-blank duration.
                            if (!video.duration.isNullOrBlank()) {
                                Text(
                                    video.duration!!,
                                    Modifier.align(Alignment.BottomEnd).padding(11.dp)
                                        .clip(RoundedCornerShape(999.dp))
                                        .background(Color(0xA8171310))
                                        .padding(horizontal = 8.dp, vertical = 3.dp),
                                    color = Color.White, fontSize = 9.5.sp, fontFamily = MonoFamily
                                )
                            }
                        }
                        // A blank title falls back to generic tutorial text.
                        Text(
                            video.title.ifBlank { "教程视频" }, Modifier.padding(top = 12.dp),
                            color = ThemeColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis, maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * A selected chip is filled with the accent color and has no border. An unselected chip uses the
 * surface color with a line border.
 */
@Composable
private fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Text(
        label,
        Modifier.clip(RoundedCornerShape(12.dp))
            .background(if (selected) ThemeColors.accent else ThemeColors.surface)
            .then(
                if (selected) Modifier
                else Modifier.border(1.dp, ThemeColors.line, RoundedCornerShape(12.dp))
            )
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) ThemeColors.onAccent else ThemeColors.ink2,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun DiscoverScreen(nav: NavActions) {
    // The effect reruns whenever `nav.isLoggedIn` changes. When logged out it zeroes the badge and
    // stops. When logged in it fetches the onboarding reward and then the unread count, one after
    // the other.
    val rewardRepo = remember { LuopanRepository() }
    LaunchedEffect(nav.isLoggedIn) {
        // 未登录时清掉未读角标
        if (!nav.isLoggedIn) {
            MessageBadge.unread = 0
            return@LaunchedEffect
        }
        // `syncReward` is called only when the reward fetch succeeds and carries data, with the
        // grant's expiry (null if there is no grant) and the claimed flag.
        val reward = rewardRepo.fetchOnboardingReward()
        if (reward.isSuccess) {
            val info = reward.data
            if (info != null) OnboardingState.syncReward(info.grant?.expire, info.claimed)
        }
        // The badge changes only when the response has data. Otherwise the previous count stays.
        val unread = rewardRepo.fetchUnreadCount().data
        if (unread != null) MessageBadge.unread = unread.count
    }
    // Scroll position comes from `rememberTabScrollState` under the key "tab.discover".
    Column(
        Modifier.fillMaxSize()
            .background(ThemeColors.background)
            .verticalScroll(rememberTabScrollState("tab.discover"))
    ) {
        // The decorative circle is centered on the top-right corner, with a radius of 40% of the
        // width. At 400px wide, that is 160px.
        Column(
            Modifier.background(cssLinearGradient(180f, 0f to ThemeColors.bgTop, 1f to ThemeColors.bgBottom))
                .drawBehind {
                    drawCircle(
                        Color.White.copy(alpha = 0.12f),
                        radius = size.width * 0.4f,
                        center = Offset(size.width, 0f)
                    )
                }
        ) {
            // The bell's red dot shows whenever the unread count is above zero, and tapping the
            // bell opens MESSAGES.
            DiscoverHeader(MessageBadge.unread > 0) { nav.stack.push(PageId.MESSAGES) }
            SearchBar { nav.stack.push(PageId.SEARCH) }
        }
        // 卡片列表
        Column(
            Modifier.padding(start = 22.dp, top = 18.dp, end = 22.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(30.dp)
        ) {
            // Sections render in this fixed order with 30dp between them. Each one that loads data
            // runs its own effect on its own.
            NewbieProgress { nav.stack.push(PageId.TUTORIAL) }
            QuickActionGrid(nav)
            DiscTutorials(nav)
            DiscFaq(nav)
            DiscGuji(nav)
            DiscShop(nav)
            OtherAppsSection()
        }
        Spacer(Modifier.height(24.dp))
    }
}

@Composable
fun ProductImagePlaceholder(modifier: Modifier, label: String = "产品图") {
    // Draws a hatched, rounded tile with a small label at the bottom center, used behind product
    // images.
    Box(
        modifier.clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFF6F0E2))
            .drawBehind {
                // 斜纹底
                val step = 12.dp.toPx()
                // Starting at −height lets lines whose lower end begins left of the box still
                // cross its left part.
                var x = -size.height
                while (x < size.width) {
                    // Each line runs from (x, bottom) to (x + height, top), a 45° diagonal. On a
                    // 104dp square with a 12dp step, x goes from −104 to 100, giving 18 lines.
                    drawLine(Color(0x14000000), Offset(x, size.height), Offset(x + size.height, 0f), strokeWidth = 1f)
                    x += step
                }
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        Text(
            label,
            Modifier.padding(bottom = 7.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Color(0xD1FFFFFF))
                .padding(horizontal = 7.dp, vertical = 2.dp),
            color = ThemeColors.ink4, fontSize = 8.5.sp, fontFamily = MonoFamily
        )
    }
}

/** 卡片轻阴影 */
fun Modifier.cardShadow(radius: Dp): Modifier =
    softShadow(0, 1, radius, 2, ThemeColors.ink.copy(alpha = 0.06f))

/** 类似 CSS box-shadow:spread、y 偏移、圆角、模糊半径 */
private fun Modifier.softShadow(spread: Int, offsetY: Int, radius: Dp, blur: Int, color: Color): Modifier =
    drawBehind {
        // Draws a round rectangle with a transparent fill and a shadow layer on the platform
        // paint. Only the shadow shows, behind the content.
        drawIntoCanvas { canvas ->
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = android.graphics.Color.TRANSPARENT
            // The shadow radius is half the blur, converted from dp to px. For `cardShadow` (blur
            // 2, offsetY 1) that is a 1dp radius shifted down by 1dp.
            frameworkPaint.setShadowLayer(blur.dp.toPx() / 2f, 0f, offsetY.dp.toPx(), color.toArgb())
            // A positive spread grows the rectangle past the bounds. A negative spread, such as
            // −16 in `NewbieProgress`, shrinks it by that much on every side.
            val s = spread.dp.toPx()
            canvas.drawRoundRect(
                -s, -s, size.width + s, size.height + s,
                radius.toPx(), radius.toPx(), paint
            )
        }
    }

/**
 * Text color for the shop panel's link and prices. As a top-level val it can be used above its
 * declaration.
 */
val cAmberText = Color(0xFFF2C879)
