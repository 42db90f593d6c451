/*
 * Jetpack Compose screens for choosing a project to import and for showing an analysis result in a
 * locked or an unlocked state, along with the cards, rows and buttons they share. ImportScreen and
 * ResultScreen use the same layout: a fixed header, a middle column that takes the leftover height
 * and scrolls, and a bottom row of buttons that stays pinned. Each click handler is an object
 * built from the NavController and/or a number and wrapped in remember, so recomposition reuses
 * it; handlers keyed on nav or onClick are rebuilt only when that key changes. LockedResultScreen
 * and UnlockedResultScreen differ only in the flag they pass to ResultScreen, which switches texts
 * and decides whether two OptionRows show their locked placeholder.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.telriza.app.camera.LuopanSetupAction
import com.telriza.app.dianji.DianjiNavAction
import com.telriza.app.dianji.DianjiNullableAction
import com.telriza.app.dianji.NavigateAction
import com.telriza.app.dianji.StemBranchSupplier
import com.telriza.app.help.HelpMenuAction
import com.telriza.app.shop.NavigationAction
import com.telriza.app.shop.ShopNavigationRouter

/** 导入项目 — 选择项目列表 */
@Composable
fun ImportScreen(nav: NavController) {
    Column(Modifier.fillMaxSize().background(ThemeColors.surface)) {
        Box(Modifier.fillMaxWidth().padding(16.dp)) {
            Column {
                Text("选择要导入的项目", color = ThemeColors.ink, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text("选定后将自动回填该项目所有 RTK 已测字段", color = ThemeColors.ink3, fontSize = 13.sp)
            }
            // The close mark is a later child of the Box aligned to TopEnd, so it overlaps the
            // title column instead of pushing it; its handler is rebuilt only when nav changes.
            Text(
                "✕",
                Modifier.align(Alignment.TopEnd).clickable(onClick = remember(nav) { HelpMenuAction(nav, 7) }),
                color = ThemeColors.ink3, fontSize = 20.sp
            )
        }
        // The chips have no click handlers; only the first uses white text on a red fill, marking
        // it as the active filter.
        Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip("全部", Color.White, ThemeColors.red, ThemeColors.red)
            FilterChip("有 坐山朝向", ThemeColors.ink2, ThemeColors.surface, ThemeColors.hair2)
            FilterChip("含 来水", ThemeColors.ink2, ThemeColors.surface, ThemeColors.hair2)
        }

        // weight(1f) gives this column all height left after the header, chips and bottom row, so
        // the buttons stay visible; padding comes after verticalScroll, so it pads the scrolled
        // content and scrolls with it.
        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The cards are fixed data; only the first is passed selected = true, matching the
            // project named on the import button below.
            ProjectCard(true, "郑州龙湖 · 主屋", "阳宅 / 住宅", "11 条 · 坐山朝向 4 / 来水 2 / 山峰 3", "2 天前")
            ProjectCard(false, "南阳卧龙 · 神位", "阳宅 / —", "8 条 · 坐山朝向 2 / 走口 1", "5 天前")
            ProjectCard(false, "洛阳邙山 · 祖坟", "阴宅 / —", "15 条 · 坐山朝向 4 / 来水 3 / 入首龙 1", "2 周前")
            ProjectCard(false, "开封禹王台", "阳宅 / 公园", "7 条 · 坐山朝向 1 / 门楼 2", "1 月前")
        }

        // 底部按钮
        Row(
            Modifier.fillMaxWidth().background(ThemeColors.surface).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Both buttons get weight(1f) and split the row width equally; PrimaryActionButton
            // fills its parent's width, so it needs the weighted Box to size it.
            ActionButton("+ 不导入 · 手填", Modifier.weight(1f), remember(nav) { ShopNavigationRouter(nav, 8) })
            Box(Modifier.weight(1f)) {
                PrimaryActionButton("✓ 导入 · 郑州龙湖", remember(nav) { DianjiNavAction(nav, 5) })
            }
        }
    }
}

@Composable
private fun ProjectCard(selected: Boolean, name: String, sub: String, detail: String, ago: String) {
    // clip runs before background and border, so the fill is drawn inside the 14dp rounded shape;
    // selected swaps both fill and border to red tones.
    Row(
        Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (selected) ThemeColors.redBg else ThemeColors.surface)
            .border(1.dp, if (selected) ThemeColors.red else ThemeColors.hair, RoundedCornerShape(14.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 单选圆点
        Box(
            Modifier.size(20.dp).clip(CircleShape)
                .border(2.dp, if (selected) ThemeColors.red else ThemeColors.ink4, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The filled 10dp dot is centered inside the 20dp ring only when selected, giving a
            // radio-button look.
            if (selected) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(ThemeColors.red))
            }
        }
        Spacer(Modifier.size(10.dp))
        // weight(1f) stretches the text column, which pushes the age label to the row's right
        // edge.
        Column(Modifier.weight(1f)) {
            Text(name, color = ThemeColors.ink, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(sub, color = ThemeColors.ink3, fontSize = 11.sp)
            Text(detail, color = ThemeColors.ink3, fontSize = 11.sp)
        }
        Text(ago, color = ThemeColors.ink3, fontSize = 11.sp, fontFamily = FontFamilies.monoFamily)
    }
}

/** 理气分析 · 结果 — 锁定态 */
@Composable
fun LockedResultScreen(nav: NavController) {
    ResultScreen(nav, unlocked = false)
}

/** 理气分析 · 结果 — VIP 已解锁 */
@Composable
fun UnlockedResultScreen(nav: NavController) {
    ResultScreen(nav, unlocked = true)
}

@Composable
private fun ResultScreen(nav: NavController, unlocked: Boolean) {
    Column(Modifier.fillMaxSize()) {
        // The unlocked state shows a VIP mark in the header subtitle, while the locked state shows
        // the project and orientation text.
        val subtitle = if (unlocked) "✓ VIP 已解锁" else "郑州龙湖 · 主屋 · 子山午向"
        SectionHeader("理气分析 · 结果", subtitle, nav.getGoLauncher(), null, "…")

        Column(
            Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Spacer(Modifier.height(2.dp))
            ColoredCard(ThemeColors.redBg, ThemeColors.red) {
                Text("坐山朝向", Modifier.fillMaxWidth(), color = ThemeColors.red, fontSize = 13.sp, textAlign = TextAlign.Center)
                Text("子山午向 · 兼癸丁 3°", Modifier.fillMaxWidth(), color = ThemeColors.ink, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                // The locked state appends one extra segment after the bearing; the unlocked text
                // is the shorter form.
                Text(if (unlocked) "磁方位 183.4° · 庚子分金" else "磁方位 183.4° · 庚子分金 · 旺山旺向", Modifier.fillMaxWidth(), color = ThemeColors.ink3, fontSize = 13.sp, fontFamily = FontFamilies.monoFamily, textAlign = TextAlign.Center)
            }

            // disabled is passed as OptionRow's selected parameter, so while locked these rows
            // show the blurred placeholder and unlock pill instead of their content.
            val disabled = !unlocked
            // This row's onClick is used only by the unlock pill, which appears only when the row
            // is disabled; its content lambda is empty in both states.
            OptionRow("龙", "入首龙", disabled, ThemeColors.redInk, remember(nav) { NavigateAction(nav, 5) }) { }

            // With selected false and empty content, this row only ever shows its header and
            // divider.
            OptionRow("门", "门楼 (2)", false, ThemeColors.ink) { }

            // The three water rows always show their content; unlocking only shortens the verdict
            // text, and the third entry uses red instead of verdictJi.
            OptionRow("水", "来水 (3)", false, ThemeColors.redInk) {
                InfoRow("巽水 · 135°", if (unlocked) "禄存" else "禄存水", ThemeColors.verdictJi)
                InfoRow("震水 · 92°", if (unlocked) "贪狼" else "贪狼水", ThemeColors.verdictJi)
                InfoRow("离水 · 178°", if (unlocked) "破军" else "破军水", ThemeColors.red)
            }

            OptionRow("口", "走口", false, ThemeColors.redInk) {}

            OptionRow("峰", "山峰 (4)", disabled, ThemeColors.redInk, remember(nav) { NavigationAction(nav, 8) }) { }

            // 分析依据
            if (!unlocked) {
                // This basis line appears only in the locked state.
                Text("分析依据 · 三合 + 玄空飞星 · 2026.05.13 14:55",
                    Modifier.fillMaxWidth(),
                    color = ThemeColors.ink3, fontSize = 11.sp, textAlign = TextAlign.Center)
            }
            Spacer(Modifier.height(4.dp))
        }

        // CTA
        Row(
            Modifier.fillMaxWidth().background(ThemeColors.surface).padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // These remember calls have no key, so each handler is built once per composition and
            // never depends on nav.
            ActionButton("↑ PDF", Modifier.weight(1f), remember { LuopanSetupAction(5) })
            ActionButton("⧉ 分享", Modifier.weight(1f), remember { StemBranchSupplier(6) })
            // The weights 1, 1 and 1.4 add to 3.4, so after the 8dp gaps the primary button gets
            // 1.4/3.4, about 41% of the row width.
            Box(Modifier.weight(1.4f)) {
                PrimaryActionButton(
                    if (unlocked) "✓ 已保存" else "保存到我的", remember { StemBranchSupplier(5) }
                )
            }
        }
    }
}


/**
 * The caller supplies the sizing modifier, usually a weight; clickable comes after clip, so the
 * touch ripple stays inside the rounded 12dp shape.
 */
@Composable
private fun ActionButton(label: String, modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier.height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, ThemeColors.hair2, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) { Text(label, color = ThemeColors.ink, fontSize = 15.sp, fontWeight = FontWeight.Medium) }
}

/**
 * It fills its parent's width, so a caller inside a Row must wrap it in a weighted Box.
 */
@Composable
private fun PrimaryActionButton(label: String, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().height(52.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(ThemeColors.red)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) { Text(label, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold) }
}

/**
 * A null color falls back to ink; the callers in this file always pass a color.
 */
@Composable
private fun InfoRow(label: String, value: String, color: Color?) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, Modifier.weight(1f), color = ThemeColors.ink, fontSize = 15.sp)
        Text(value, color = color ?: ThemeColors.ink, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamilies.monoFamily)
    }
}

/**
 * Here selected means the paid, locked presentation with gold styling, not a chosen option:
 * content is drawn only when selected is false, and onClick is reachable only through the unlock
 * pill.
 */
@Composable
private fun OptionRow(label: String, subtitle: String, selected: Boolean, color: Color, onClick: (() -> Unit)? = null, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(if (selected) ThemeColors.goldBg.copy(alpha = 0.5f) else ThemeColors.surface)
            .border(1.dp, if (selected) ThemeColors.gold else ThemeColors.hair, RoundedCornerShape(14.dp))
            .padding(14.dp)
    ) {
        Row(Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // When not selected, the badge fill is the row color at 8% alpha, and the letter uses
            // the full color.
            Box(
                Modifier.size(26.dp).clip(RoundedCornerShape(8.dp))
                    .background(if (selected) ThemeColors.goldBg else color.copy(alpha = 0.08f)),
                contentAlignment = Alignment.Center
            ) {
                Text(label, color = if (selected) ThemeColors.gold else color, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.size(8.dp))
            Text(subtitle, color = if (selected) ThemeColors.gold else color, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer pushes the paid chip to the right end of the header row.
            Spacer(Modifier.weight(1f))
            if (selected) {
                FilterChip("🔒 付费", ThemeColors.gold, ThemeColors.goldBg, ThemeColors.gold)
            }
        }
        // 分隔线
        Box(Modifier.fillMaxWidth().height(1.dp).background(ThemeColors.hair))
        Spacer(Modifier.height(8.dp))
        // Exactly one of the two bodies is drawn: the placeholder and pill when selected, the
        // caller's content otherwise.
        if (selected) {
            // 锁定时显示模糊的占位内容和解锁按钮
            Box(Modifier.fillMaxWidth().height(80.dp), contentAlignment = Alignment.Center) {
                // Blur is applied to fixed bullet text, so no real data is ever drawn under it;
                // Compose's blur modifier has no visual effect below Android 12, where the bullets
                // appear sharp.
                Column(Modifier.blur(5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("●●●●● 此处为加密内容 ●●●●●", color = ThemeColors.ink4, fontSize = 15.sp)
                    Text("●●●●●●● ●●●●● ●●●●●●", color = ThemeColors.ink4, fontSize = 13.sp, fontFamily = FontFamilies.monoFamily)
                    Text("●●●●● ●●●●●●●● ●●● ●●●●", color = ThemeColors.ink4, fontSize = 13.sp, fontFamily = FontFamilies.monoFamily)
                }
                // As the later child of the centered Box, the pill draws on top of the blurred
                // text; clicks are enabled only when onClick is non-null, and the wrapper is
                // rebuilt only when onClick changes.
                Box(
                    Modifier.clip(CircleShape).background(ThemeColors.gold)
                        .clickable(enabled = onClick != null, onClick = remember(onClick) { DianjiNullableAction(onClick, 9) })
                        .padding(horizontal = 18.dp, vertical = 8.dp)
                ) {
                    Text("🔓 解锁 ¥ 9.9 · 或 VIP 免费", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            }
        } else {
            content()
        }
    }
}
