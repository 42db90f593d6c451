/*
 * Draws the coach overlay for the active onboarding sub-step. It reads the stage and sub-step
 * index from OnboardingStore, looks the sub-step up in OnboardingSteps, and draws only on that
 * sub-step's route. The spotlight comes from OnboardingStore.targets, which OnboardingCallback
 * fills with root-space pixel bounds keyed by target id. A BoxWithConstraints stacks a dimmed
 * scrim with a hole, a top banner and a step card. The skip controls call resetCoach, and the next
 * button calls OnboardingStore.next with nav.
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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.AppPage
import com.telriza.app.ui2.NavigationActions
import com.telriza.app.ui2.ThemeBrushes
import com.telriza.app.ui2.V4Fonts

@Composable
fun OnboardingGuide(currentRoute: AppPage, nav: NavigationActions) {
    if (!OnboardingStore.coachActive) {
        return
    }
    val step = OnboardingStore.coachStage
    val subStep = if (step != null) {
        // getOrNull turns an index past the list's end into null instead of throwing.
        OnboardingSteps.subSteps(step).getOrNull(OnboardingStore.subIndex)
    } else {
        null
    }
    // A missing stage or an out-of-range index ends the coach rather than showing an empty card.
    if (subStep == null) {
        OnboardingStore.resetCoach()
        return
    }
    // On other routes nothing is drawn, but coach state is kept, so the overlay returns once the
    // route matches.
    if (currentRoute != subStep.route) {
        return
    }
    // Non-null here, because finding subStep required a stage.
    val guideStep = OnboardingStore.coachStage ?: return
    val totalSteps = OnboardingSteps.subSteps(guideStep).size
    val stepIndex = OnboardingStore.subIndex
    val target: Rect? = OnboardingStore.targets[subStep.targetId]
    // A blank id or unrecorded bounds leaves no hole, so the scrim dims the whole screen.
    val finalTarget = if (target != null && !subStep.targetId.isBlank()) target else null
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Kept in pixels, the same units as the target bounds, for the card placement test below.
        val screenHeight = constraints.maxHeight.toFloat()
        Canvas(modifier = Modifier.fillMaxSize()) {
            val scrim = Path().apply {
                // With even-odd filling, the rounded rectangle inside the full rectangle cancels
                // out and becomes a transparent hole.
                fillType = PathFillType.EvenOdd
                addRect(Rect(Offset.Zero, size))
                if (finalTarget != null) {
                    // Target bounds are used unchanged as canvas pixels, with corners rounded to
                    // 12 dp.
                    addRoundRect(RoundRect(finalTarget, CornerRadius(12.dp.toPx())))
                }
            }
            drawPath(scrim, Color.Black.copy(alpha = 0.55f))
        }
        val density = LocalDensity.current
        // Move the banner below the target when the target overlaps the banner area.
        var bannerTop = 88.dp
        if (finalTarget != null) {
            val minPx = with(density) { bannerTop.toPx() }
            val maxPx = with(density) { 138.dp.toPx() }
            // The banner band is 88–138 dp. For example, at density 2 a target spanning 200–300 px
            // has top 200 < 276 and bottom 300 > 176, so bannerTop becomes 150 dp + 10 dp = 160
            // dp.
            if (finalTarget.top < maxPx) {
                val bottom = finalTarget.bottom
                if (bottom > minPx) {
                    bannerTop = with(density) { bottom.toDp() } + 10.dp
                }
            }
        }
        Row(
            modifier = Modifier
                .padding(start = 14.dp, top = bannerTop, end = 14.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.bannerBackground)
                .padding(horizontal = 13.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\u2605", color = Color(0xFF8C6A22), fontSize = 16.sp)
            Text(
                "\u4e0a\u624b\u5f15\u5bfc\u8fdb\u884c\u4e2d",
                modifier = Modifier.weight(1f).padding(start = 9.dp),
                color = Color(0xFF6E5320),
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            Text(
                "\u8df3\u8fc7\u5f15\u5bfc",
                modifier = Modifier.clickable { OnboardingStore.resetCoach() },
                color = AppColors.textMuted,
                fontSize = 13.sp,
            )
        }
        // Place the card on the opposite half of the screen from the target.
        val cardAlignment = if (finalTarget != null && (finalTarget.top + finalTarget.bottom) / 2.0f > screenHeight / 2.0f) {
            Alignment.TopCenter
        } else {
            Alignment.BottomCenter
        }
        Column(
            modifier = Modifier
                .align(cardAlignment)
                .padding(start = 24.dp, top = 150.dp, end = 24.dp, bottom = 120.dp)
                .width(320.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 15.dp),
        ) {
            Text(
                subStep.title,
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = V4Fonts.heading,
            )
            Text(
                subStep.message,
                modifier = Modifier.padding(top = 7.dp),
                color = AppColors.textSecondary,
                fontSize = 15.sp,
                lineHeight = 24.sp,
            )
            Row(
                modifier = Modifier.padding(top = 13.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shown 1-based; index 0 of 3 sub-steps reads "1 / 3".
                Text(
                    "${stepIndex + 1} / $totalSteps",
                    color = AppColors.textMuted,
                    fontSize = 13.sp,
                )
                Spacer(Modifier.weight(1f))
                Text(
                    "\u8df3\u8fc7",
                    modifier = Modifier
                        .clickable { OnboardingStore.resetCoach() }
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    color = AppColors.textMuted,
                    fontSize = 14.sp,
                )
                Text(
                    "\u4e0b\u4e00\u6b65",
                    modifier = Modifier
                        .clip(RoundedCornerShape(99.dp))
                        .background(ThemeBrushes.primaryButton)
                        .clickable { OnboardingStore.next(nav) }
                        .padding(horizontal = 18.dp, vertical = 9.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
            }
        }
    }
}
