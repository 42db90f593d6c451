/*
 * Renders the water-method section for a SanheResult: one rounded card per water entry, then a
 * fixed hint line. Each degree goes through sanheOfDegree to a name, then through dualToPhase to a
 * phase. The phase is looked up in the incoming or outgoing rule table, chosen by the entry's
 * Boolean. The card shows the label, name, degree, phase chip, level badge and the verse if there
 * is one.
 */
package com.telriza.app.ui2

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

@Composable
internal fun ColumnScope.WaterCardContent(
    waters: List<Triple<String, Boolean, Double>>,
    dualToPhase: Map<String, String>,
    r: SanheResult,
) {
    SectionTitle("法", AppColors.accent, "水法 · 来去水吉凶")
    // Each triple is label, direction (true means incoming, false means outgoing), and degree.
    waters.forEach { (label, dir, deg) ->
        val sh = sanheOfDegree(deg)
        // A name missing from dualToPhase becomes "—", so only a rule keyed "—" could match.
        val ph = dualToPhase[sh] ?: "—"
        // Example: (label, false, 135.0) reads waterRules["outgoing"] at the phase of
        // sanheOfDegree(135.0).
        val hit = r.waterRules[if (dir) "incoming" else "outgoing"]?.get(ph)
        // A missing table, a missing rule or a blank level all show "平"; a blank verse becomes
        // "—".
        val lvl = hit?.level?.takeIf { it.isNotBlank() } ?: "平"
        val fa = hit?.verse?.takeIf { it.isNotBlank() } ?: "—"
        // Incoming entries use the accent color and outgoing ones the alert color, for both the
        // tag text and its tint.
        val dirColor = if (dir) AppColors.accent else AppColors.alert
        Spacer(Modifier.height(8.dp))
        Box(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceMuted).padding(12.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // 来/去水标签
                    Box(
                        Modifier.clip(RoundedCornerShape(6.dp)).background(dirColor.copy(alpha = 0.12f))
                            .padding(horizontal = 8.dp, vertical = 3.dp)
                    ) {
                        Text(label, color = dirColor, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(Modifier.width(8.dp))
                    Text(
                        sh, color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.ExtraBold,
                        fontFamily = titleFontFamily,
                    )
                    Spacer(Modifier.width(6.dp))
                    // Uses the default locale with one decimal, e.g. 47.26 shows as "47.3°", and
                    // some locales use a comma instead.
                    Text(
                        String.format("%.1f°", deg), color = AppColors.textSecondary, fontSize = 12.5.sp,
                        fontFamily = numberFontFamily,
                    )
                    Spacer(Modifier.width(6.dp))
                    StatusChip(ph)
                    // The weighted spacer takes the leftover width, which pushes LevelBadge to the
                    // right edge.
                    Spacer(Modifier.weight(1f))
                    LevelBadge(lvl)
                }
                // The verse line is skipped when the verse is missing or blank, and also when it
                // is literally "—".
                if (fa != "—") {
                    Spacer(Modifier.height(7.dp))
                    Text("曰：$fa", color = AppColors.alert, fontSize = 17.sp, lineHeight = 28.sp)
                }
            }
        }
    }
    Spacer(Modifier.height(8.dp))
    Text(
        "来水宜从生·旺·墓·养方来,去水宜出墓·绝·衰方;生旺方去水主漏气。",
        color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 18.sp,
    )
}
