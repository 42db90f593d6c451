/*
 * Jetpack Compose screens for choosing a sitting-facing direction and its degree value, plus the
 * shared pieces they are built from. Each of the four screens has the same layout: a header, a
 * scrolling middle Column with weight 1f, and a ConfirmCancelButtons row pinned to the bottom. The
 * cards, option rows, degree badges and confirm labels are all literal values in the code, so
 * nothing is read from or written to outside state. The only actions are nav.pop() through the
 * header close button, TopBar's back action, or either bottom button.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 测量相关页面：RTK 历史 / 手动 24 山 / 理气分析 / 度数填写
 */

// ─── RTK 历史 ──────────────────────────────────
@Composable
fun HistoryScreen(nav: NavActions) {
    // The outer Column fills the screen and has no scroll of its own; only the inner Column
    // scrolls, so the header and buttons stay in place.
    Column(
        modifier = Modifier.fillMaxSize().background(AppPalette.surface),
    ) {
        SectionHeader(
            "坐山朝向 · 选用 RTK 历史",
            "从此前保存的测量结果中选用 · 自动带入度数 + 坐标",
            onClick = { nav.pop() },
        )
        // weight(1f) gives this Column whatever height is left after the header and the buttons
        // are measured. verticalScroll is chained after weight, so the list scrolls inside that
        // space instead of pushing the buttons off screen.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        ) {
            SourceTabs(active = "rtk")
            Spacer(Modifier.height(12.dp))

            // The chip strip scrolls sideways on its own ScrollState, separate from the vertical
            // one. The first chip gets different colour arguments from the other four.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                TagChip("全部", Color.White, AppPalette.gold, AppPalette.gold)
                TagChip("坐向", AppPalette.ink3, AppPalette.surface, AppPalette.line)
                TagChip("方位", AppPalette.ink3, AppPalette.surface, AppPalette.line)
                TagChip("本项目", AppPalette.ink3, AppPalette.surface, AppPalette.line)
                TagChip("7 天内", AppPalette.ink3, AppPalette.surface, AppPalette.line)
            }

            Spacer(Modifier.height(14.dp))
            Text("当前项目 · 郑州龙湖", color = AppPalette.ink2, fontSize = 13.sp)
            Spacer(Modifier.height(6.dp))

            // Each ResultCard shows its own selection only through the selected flag passed here.
            // In this list only the first card passes true, and the confirm label below names the
            // same value, 子山午向.
            ResultCard(
                selected = true,
                title = "坐向",
                value = "子山·午向 · 兼癸 3°",
                note = "主屋后墙 · 沿坐-向轴 8.42 m",
                sub = "183.4° · 距 8.42 m · 2 天前",
            )
            Spacer(Modifier.height(8.dp))
            ResultCard(
                selected = false,
                title = "方位",
                value = "坤方",
                note = "后山远峰 · 基准 ↔ 远峰",
                sub = "225.1° · 距 47.82 m · 2 天前",
            )
            Spacer(Modifier.height(8.dp))
            ResultCard(
                selected = false,
                title = "坐向",
                value = "卯山·酉向",
                note = "厢房 · 东轴线",
                sub = "271.8° · 距 6.12 m · 3 天前",
            )

            Spacer(Modifier.height(14.dp))
            Text("其他项目", color = AppPalette.ink2, fontSize = 13.sp)
            Spacer(Modifier.height(6.dp))

            ResultCard(
                selected = false,
                title = "坐向",
                value = "艮山·坤向",
                note = "南阳卧龙 · 神位朝向",
                sub = "222.4° · 距 4.10 m · 5 天前",
            )
            Spacer(Modifier.height(8.dp))
            ResultCard(
                selected = false,
                title = "方位",
                value = "巽方",
                note = "洛阳邙山 · 来水方",
                sub = "135.6° · 距 62.30 m · 2 周前",
            )

            Spacer(Modifier.height(14.dp))
            // The modifier order matters: clip comes before background so the fill gets rounded
            // corners, and padding comes last so it sits inside the coloured area.
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.warnBg)
                    .padding(10.dp),
            ) {
                Text(
                    "💡 选择后系统将自动写入 度数 / 24 山 / 分金 三栏",
                    modifier = Modifier.fillMaxWidth(),
                    color = AppPalette.warn,
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(Modifier.height(12.dp))
        }

        // Confirm and Cancel both call nav.pop() here. The arguments are passed by name because
        // the function declares onCancel before onConfirm.
        ConfirmCancelButtons(
            confirmText = "✓ 确定 · 子山午向",
            onConfirm = { nav.pop() },
            onCancel = { nav.pop() },
        )
    }
}

// ─── 手动 24 山 ────────────────────────────────
@Composable
fun ManualEntryScreen(nav: NavActions) {
    Column(
        modifier = Modifier.fillMaxSize().background(AppPalette.surface),
    ) {
        SectionHeader("手动 24 山", "一行一个字段 · 右侧 [度数] 黑标为映射值", onClick = { nav.pop() })
        // Same weighted, scrolling middle area as HistoryScreen, with SourceTabs set to the
        // "manual" key.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        ) {
            SourceTabs(active = "manual")
            Spacer(Modifier.height(18.dp))

            // The third argument is the text shown in the black degree badge. It is passed as a
            // string and drawn unchanged.
            OptionSelector("坐 向", listOf("子山午向", "兼壬丙子分金"), "34", AppPalette.gold)
            Spacer(Modifier.height(16.dp))
            OptionSelector("来 龙", listOf("丁方"), "55", AppPalette.red)
            Spacer(Modifier.height(14.dp))
            AddFieldRow("+ 添加字段 (来水 / 走口 / 山峰 / 门楼 ...)")
            Spacer(Modifier.height(10.dp))
            Text(
                "[坐] 与 [向] 互为对冲 · 选 [坐山] 自动定 [向]",
                modifier = Modifier.fillMaxWidth(),
                color = AppPalette.ink2,
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
        }
        ConfirmCancelButtons(
            confirmText = "✓ 确定 · 子山午向 + 丁龙",
            onConfirm = { nav.pop() },
            onCancel = { nav.pop() },
        )
    }
}

// ─── 理气分析输入 ─────────────────────────────
@Composable
fun AnalysisStartScreen(nav: NavActions) {
    Column(modifier = Modifier.fillMaxSize()) {
        // onBack receives the nav.pop function value itself rather than a lambda that calls it.
        // This screen uses TopBar instead of SectionHeader and sets no surface background on its
        // outer Column.
        TopBar("24 山 / 度数 · 全屏", onBack = nav.pop, action = "ⓘ")
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        ) {
            Text(
                "理气分析输入 · 一行一字段 · 按需填写",
                modifier = Modifier.fillMaxWidth(),
                color = AppPalette.ink2,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
            // Six OptionSelector rows follow, each with a single option except this one. Every
            // single-option row stretches its one box across all the width left beside the 70 dp
            // badge.
            OptionSelector("坐 向", listOf("子山午向", "兼壬丙子分金"), "34", AppPalette.gold)
            Spacer(Modifier.height(14.dp))
            OptionSelector("来 龙", listOf("丁方"), "55", AppPalette.red)
            Spacer(Modifier.height(14.dp))
            OptionSelector("来 水", listOf("巽方"), "135", AppPalette.red)
            Spacer(Modifier.height(14.dp))
            OptionSelector("走 口", listOf("坤方"), "225", AppPalette.red)
            Spacer(Modifier.height(14.dp))
            OptionSelector("门 楼", listOf("艮方"), "42", AppPalette.ink)
            Spacer(Modifier.height(14.dp))
            OptionSelector("山 峰", listOf("离方"), "178", AppPalette.red)

            Spacer(Modifier.height(12.dp))
            AddFieldRow("+ 添加字段")
            Spacer(Modifier.height(12.dp))
        }
        ConfirmCancelButtons(
            confirmText = "开始理气分析",
            onConfirm = { nav.pop() },
            onCancel = { nav.pop() },
        )
    }
}

// ─── 度数填写 ────────────────────────────────
@Composable
fun DegreeInputScreen(nav: NavActions) {
    Column(modifier = Modifier.fillMaxSize().background(AppPalette.surface)) {
        SectionHeader("度数填写", "先选 [山向 ▾] · 再填具体度数 · 自动校验", onClick = { nav.pop() })
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
        ) {
            SourceTabs(active = "deg")
            Spacer(Modifier.height(16.dp))

            OptionSelector("坐 向", listOf("子山午向", "兼壬丙子分金"), "34", AppPalette.gold)
            Spacer(Modifier.height(12.dp))
            Text(
                "点击右侧 [度数] 黑标 → 弹出数字键盘 · 匹配 子山午向 · 兼壬丙子分金 · 三分 3°",
                modifier = Modifier.fillMaxWidth(),
                color = AppPalette.ink2, fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(14.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The twelve labels are laid out row by row: chunked(3) turns them into four
                // lists, [1,2,3], [4,5,6], [7,8,9] and [., 0, ⌫]. Changing the count or the order
                // changes the grid.
                val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", "⌫")
                for (row in keys.chunked(3)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Every key gets weight(1f) from its Row, so the three keys in a row share
                        // the width equally after the two 8 dp gaps.
                        row.forEach { k -> KeypadKey(label = k, modifier = Modifier.weight(1f)) }
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
        }
        ConfirmCancelButtons(
            confirmText = "✓ 确定 · 34° 子山午向",
            onConfirm = { nav.pop() },
            onCancel = { nav.pop() },
        )
    }
}

/**
 * The caller's modifier is the first link in the chain, so the weight set by the keypad Row still
 * applies. Clipping, background, border and padding are then added on top of it.
 */
@Composable
fun KeypadKey(label: String, modifier: Modifier) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(12.dp))
            .background(AppPalette.surface)
            .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
            .padding(vertical = 14.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Only the exact string "⌫" is drawn in gold; every other label, including ".", uses the
        // ink colour.
        Text(
            label,
            color = if (label == "⌫") AppPalette.gold else AppPalette.ink,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = NumericFont,
        )
    }
}

// ─── 共用组件 ────────────────────────────────────────────
@Composable
fun SourceTabs(active: String) {
    // Each tab pairs a key with its label. Which tab is highlighted depends only on whether its
    // key equals the active argument; a key that matches none, such as "x", leaves every tab
    // unhighlighted.
    val tabs = listOf("rtk" to "RTK 历史", "manual" to "手动 24 山", "deg" to "度数填写")
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(AppPalette.surface2)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The Pair is destructured into key and label. Each tab takes weight(1f), so all three
        // share the width of the track equally.
        tabs.forEach { (key, label) ->
            val isActive = key == active
            Box(
                modifier = Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                    .background(if (isActive) AppPalette.ink else Color.Transparent)
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    label,
                    color = if (isActive) AppPalette.onInk1 else AppPalette.ink2,
                    fontSize = 13.sp,
                    fontWeight = if (isActive) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

/**
 * All of the card's styling comes from selected and title. selected switches the background,
 * border, radio dot and trailing mark; title picks the colours for the tag chip.
 */
@Composable
fun ResultCard(
    selected: Boolean,
    title: String,
    value: String,
    note: String,
    sub: String,
) {
    // The same RoundedCornerShape(14.dp) is given to both clip and border, so the border traces
    // the clipped outline exactly.
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(if (selected) AppPalette.goldSoft else AppPalette.surface)
            .border(
                1.dp,
                if (selected) AppPalette.gold else AppPalette.hair,
                RoundedCornerShape(14.dp),
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 单选圆点
        Box(
            modifier = Modifier.size(20.dp).clip(CircleShape)
                .border(2.dp, if (selected) AppPalette.gold else AppPalette.hair2, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The inner 10 dp gold dot is drawn only when selected; otherwise only the 2 dp ring
            // inside the 20 dp circle is visible.
            if (selected) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(AppPalette.gold))
            }
        }
        Spacer(Modifier.size(10.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Colour choice uses an exact match on "坐向": that title gets the gold set, and any
                // other title, for example "方位", falls through to the red set.
                TagChip(
                    title,
                    if (title == "坐向") AppPalette.gold else AppPalette.red,
                    if (title == "坐向") AppPalette.goldSoft else AppPalette.redBg,
                    if (title == "坐向") AppPalette.gold else AppPalette.red,
                )
                Spacer(Modifier.size(6.dp))
                Text(value, color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium)
            }
            Text(note, color = AppPalette.ink2, fontSize = 13.sp)
            Text(sub, color = AppPalette.ink2, fontSize = 13.sp, fontFamily = NumericFont)
        }
        // Because the middle Column has weight 1f, this trailing mark keeps its natural width at
        // the right edge however long the note text is.
        Text(
            if (selected) "✓" else "›",
            color = if (selected) AppPalette.gold else AppPalette.ink2,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * The label is coloured with tagColor. The options row gives each option weight(1f) beside a badge
 * fixed at 70 dp.
 */
@Composable
fun OptionSelector(label: String, options: List<String>, current: String, tagColor: androidx.compose.ui.graphics.Color) {
    Column {
        Text(label, color = tagColor, fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp)
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With two options, each box gets half of the row width left after the badge and two 8
            // dp gaps. With an empty list, only the badge is drawn.
            for (opt in options) {
                Row(
                    modifier = Modifier.weight(1f).clip(RoundedCornerShape(10.dp))
                        .background(AppPalette.surface)
                        .border(1.dp, AppPalette.line, RoundedCornerShape(10.dp))
                        .padding(horizontal = 12.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        opt,
                        modifier = Modifier.weight(1f),
                        color = AppPalette.ink,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Text("⌄", color = AppPalette.ink2, fontSize = 13.sp)
                }
            }
            // 度数黑标
            Column(
                modifier = Modifier.width(70.dp).clip(RoundedCornerShape(10.dp))
                    .background(AppPalette.ink)
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // current is shown as given, with no parsing or range check, so a value such as
                // "34" appears exactly as typed in the call.
                Text(
                    current,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = NumericFont,
                )
                Text("度", color = Color.White.copy(alpha = 0.6f), fontSize = 11.sp)
            }
        }
    }
}

/**
 * A bordered box with centred text; it takes no click handler, so it only shows the label.
 */
@Composable
fun AddFieldRow(label: String) {
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .border(1.5.dp, AppPalette.line, RoundedCornerShape(12.dp))
            .padding(14.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = AppPalette.ink2, fontSize = 15.sp)
    }
}

/**
 * The buttons' behaviour comes entirely from the two callbacks. Pass them by name, because a
 * positional call would swap Cancel and Confirm.
 */
@Composable
fun ConfirmCancelButtons(
    confirmText: String,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The Row has its own surface background and padding, so it reads as a bar below the scrolling
    // content.
    Row(
        modifier = Modifier.fillMaxWidth().background(AppPalette.surface).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Box(
            modifier = Modifier.weight(1f).height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppPalette.line, RoundedCornerShape(12.dp))
                .clickable(onClick = onCancel),
            contentAlignment = Alignment.Center,
        ) {
            Text("取消", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Normal)
        }
        // Weights 1 and 1.5 split the width 40:60. For example, 300 dp of inner width minus the 10
        // dp gap leaves 290 dp, giving 116 dp for Cancel and 174 dp for Confirm. clickable comes
        // after clip, so the press ripple keeps the rounded shape.
        Box(
            modifier = Modifier.weight(1.5f).height(52.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppPalette.gold)
                .clickable(onClick = onConfirm),
            contentAlignment = Alignment.Center,
        ) {
            Text(confirmText, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * The title and subtitle sit in a Box, with the close mark aligned separately to the top-end
 * corner.
 */
@Composable
fun SectionHeader(title: String, subtitle: String, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // The 36 dp end padding keeps long titles from running under the ✕ drawn over the same
        // corner.
        Column(
            modifier = Modifier.fillMaxWidth().padding(end = 36.dp),
        ) {
            Text(title, color = AppPalette.ink, fontSize = 20.sp, fontWeight = FontWeight.Bold)
            Text(subtitle, color = AppPalette.ink2, fontSize = 13.sp)
        }
        // Only the ✕ glyph is clickable, and it calls onClick; the title area does not react to
        // taps.
        Text(
            "✕",
            modifier = Modifier.align(Alignment.TopEnd).clickable { onClick() },
            color = AppPalette.ink2,
            fontSize = 20.sp,
        )
    }
}
