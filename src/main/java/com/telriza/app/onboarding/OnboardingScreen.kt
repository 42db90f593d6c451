/*
 * Draws a full-screen coach overlay for the current onboarding substep, but only while the coach
 * is active and the substep's route matches the page being shown. It reads the active stage and
 * substep index from OnboardingState, looks up that substep through OnboardingGuide, and finds the
 * rectangle to highlight in OnboardingState.targets by the substep's target id. The scrim cut-out,
 * the banner's offset and the step card's half of the screen are all derived from that rectangle,
 * so a target must be registered in targets before it can be highlighted.
 */
package com.telriza.app.onboarding

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.screens.AppPalette
import com.telriza.app.screens.BrandPalette
import com.telriza.app.ui2.V4Fonts as FontFamilies
import com.telriza.app.onboarding.OnboardingStore as OnboardingState
import com.telriza.app.onboarding.OnboardingSteps as OnboardingGuide
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PageId

@Composable
fun CoachOverlay(pageName: PageId, nav: NavActions) {
    if (!OnboardingState.coachActive) return
    // A missing stage, or a subIndex past the end of the stage's substeps (where getOrNull gives
    // null), resets the coach and draws nothing.
    val sub = OnboardingState.coachStage?.let {
        OnboardingGuide.getSubsteps(it).getOrNull(OnboardingState.subIndex)
    } ?: run {
        OnboardingState.reset()
        return
    }
    // Routes are compared by name, so the overlay draws only on the page whose PageId name equals
    // the substep route's name.
    if (pageName.name != sub.route.name) return
    // A null targetId looks up the empty key, and takeIf then discards any result for a null or
    // blank id, so such substeps get no cut-out.
    val hole = OnboardingState.targets[sub.targetId ?: ""]
        ?.takeIf { !sub.targetId.isNullOrBlank() }
    // Reads coachStage again and returns without drawing if it has become null.
    val total = OnboardingGuide.getSubsteps(OnboardingState.coachStage ?: return).size
    val idx = OnboardingState.subIndex
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // Used to pick the card's half of the screen: on a 2000px screen, a target from 1400px to
        // 1500px has its centre at 1450px, past 1000px, so the card goes to the top; with no
        // target it stays at the bottom.
        val maxHeightPx = constraints.maxHeight.toFloat()
        // Dimmed scrim that leaves the highlighted target uncovered
        Canvas(Modifier.fillMaxSize()) {
            val scrim = Path().apply {
                // Under even-odd filling, the area covered by both the full-screen rect and the
                // hole lies outside the path, so the scrim paints everything except the target.
                fillType = PathFillType.EvenOdd
                addRect(Rect(Offset.Zero, size))
                if (hole != null) addRect(hole)
            }
            drawPath(scrim, Color.Black.copy(alpha = 0.6f))
        }
        val density = LocalDensity.current
        val topPx = with(density) { 88.dp.toPx() }
        val bottomPanelTopPx = with(density) { 138.dp.toPx() }
        // The banner sits 88dp down unless the target overlaps the band from 88dp to 138dp, in
        // which case it moves 10dp below the target. At density 2 that band is 176px to 276px, so
        // a target from 200px to 300px puts the banner at 150dp + 10dp = 160dp.
        val bannerBottomPx = if (hole != null && hole.top < bottomPanelTopPx && hole.bottom > topPx) with(density) { hole.bottom.toDp() } + 10.dp else 88.dp
        Row(
            Modifier.padding(start = 14.dp, top = bannerBottomPx, end = 14.dp).fillMaxWidth()
                .clip(RoundedCornerShape(12.dp)).background(AppPalette.goldBg)
                .padding(horizontal = 13.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("★", color = Color(0xFF8C6A22), fontSize = 16.sp)
            Text("上手引导进行中", modifier = Modifier.weight(1f).padding(start = 9.dp),
                color = Color(0xFF6E5320), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text("跳过引导", color = AppPalette.ink3, fontSize = 13.sp,
                modifier = Modifier.clickable { OnboardingState.reset() })
        }
        // The step card goes to the half of the screen that the target does not occupy
        Column(
            Modifier.align(
                if (hole != null && (hole.top + hole.bottom) / 2f > maxHeightPx / 2f) Alignment.TopCenter
                else Alignment.BottomCenter
            )
                .padding(start = 24.dp, top = 150.dp, end = 24.dp, bottom = 120.dp)
                .width(320.dp).clip(RoundedCornerShape(16.dp)).background(Color.White)
                .padding(horizontal = 16.dp, vertical = 15.dp)
        ) {
            Text(sub.title, color = AppPalette.red, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                fontFamily = FontFamilies.title)
            Text(sub.description, modifier = Modifier.padding(top = 7.dp), color = AppPalette.ink2,
                fontSize = 15.sp, lineHeight = 24.sp)
            Row(
                Modifier.padding(top = 13.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // subIndex is zero-based, so the first of four substeps shows 1 / 4.
                Text("${idx + 1} / $total", color = AppPalette.ink3, fontSize = 13.sp)
                Spacer(Modifier.weight(1f))
                Text("跳过", color = AppPalette.ink3, fontSize = 14.sp,
                    modifier = Modifier.clickable { OnboardingState.reset() }
                        .padding(horizontal = 10.dp, vertical = 8.dp))
                // The click handler is built by OnboardingStepAction from nav and 0.
                Text("下一步", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.clip(RoundedCornerShape(99.dp)).background(BrandPalette.brand)
                        .clickable(onClick = OnboardingStepAction(nav, 0))
                        .padding(horizontal = 18.dp, vertical = 9.dp))
            }
        }
    }
}
