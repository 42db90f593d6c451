/*
 * Renders a water-method card inside the caller's ColumnScope from lines of (label, incoming flag,
 * angle in degrees). For each line, dualFromAngle maps the angle to a 双山, and dualToPhase maps
 * that to a phase. The phase, keyed under the line's direction, then selects a SanheWaterVerdict
 * from directions.shuifaVerdict. invoke is composable, so it must run during composition.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.sanhe.SanheResult
import com.telriza.app.sanhe.SanheWaterVerdict

// 水法 card body: 法 header row, one tinted block per water line (label, 双山, angle, phase,
// quality and an optional 曰 advice line), then a footnote on incoming/outgoing water.
class WaterCardContent(
    private val waters:     List<Triple<String, Boolean, Double>>,
    dualToPhase: LinkedHashMap<String, String>,
    private val directions: SanheResult,
) {
    /**
     * Kept as the read-only Map type; the passed LinkedHashMap itself is referenced.
     */
    private val dualToPhase: Map<String, String> = dualToPhase

    @Composable
    operator fun invoke(scope: ColumnScope) {
        InfoRow("法", AppPalette.WaterIn, "水法 · 来去水吉凶")
        waters.forEach { (label, isIn, deg) ->
            val dual  = dualFromAngle(deg)
            // A 双山 missing from the map yields "—", which finds a verdict only if shuifaVerdict
            // has a "—" key.
            val sitPP = dualToPhase[dual] ?: "—"
            // Verdicts are grouped by water direction first, then by the phase of the 双山.
            val verdict: SanheWaterVerdict? = directions.shuifaVerdict[if (isIn) "incoming" else "outgoing"]?.get(sitPP)
            // A missing verdict or a blank quality both show 平.
            val quality = verdict?.quality?.takeIf { it.isNotBlank() } ?: "平"
            // Null or blank advice becomes "—", which hides the 曰 line below.
            val yue = (verdict?.advice ?: "—").takeIf { it.isNotBlank() } ?: "—"
            Spacer(Modifier.height(8.dp))
            Box(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppPalette.SurfaceAlt)
                    .padding(12.dp)
            ) {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Incoming lines are tinted WaterIn and outgoing ones Ink2; the label chip
                        // uses the same tint at 12% alpha.
                        val tint = if (isIn) AppPalette.WaterIn else AppPalette.Ink2
                        Box(
                            Modifier.clip(RoundedCornerShape(6.dp))
                                .background(tint.copy(alpha = 0.12f))
                                .padding(horizontal = 8.dp, vertical = 3.dp)
                        ) {
                            Text(label, color = tint, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(Modifier.width(8.dp))
                        Text(dual, fontSize = 17.sp, fontWeight = FontWeight.Medium, color = AppPalette.Ink, fontFamily = DisplayFontFamily)
                        Spacer(Modifier.width(6.dp))
                        // One decimal place, e.g. 123.456 gives 123.5°; String.format uses the
                        // default locale, so the decimal separator follows it.
                        Text(String.format("%.1f°", deg), fontSize = 12.5.sp, color = AppPalette.Ink3, fontFamily = NumericFontFamily)
                        Spacer(Modifier.width(6.dp))
                        PhaseTag(sitPP)
                        // The weighted spacer pushes QualityTag to the row's right edge.
                        Spacer(Modifier.weight(1f))
                        QualityTag(quality)
                    }
                    if (!yue.equals("—")) { Spacer(Modifier.height(7.dp)); Text("曰：" + yue, fontSize = 17.sp, color = AppPalette.Ink2, lineHeight = 28.sp) }
                }
            }
        }
        // The footnote is drawn once after all lines, even when waters is empty.
        Spacer(Modifier.height(8.dp))
        Text("来水宜从生·旺·墓·养方来,去水宜出墓·绝·衰方;生旺方去水主漏气。", fontSize = 11.sp, color = AppPalette.GxInk, lineHeight = 18.sp)
    }
}
