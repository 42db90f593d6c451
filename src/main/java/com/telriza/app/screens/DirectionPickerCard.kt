/*
 * Lays out one row: a fixed-width caption, two equal-weight tappable boxes and a 26dp status slot.
 * The first box shows the current precision and the second shows the chosen mountain character. A
 * tap only calls onPickPrecision or onPickMountain, so the caller must open any picker and then
 * supply the new precision or mIdx. A precision of exactly "qi" switches both boxes to
 * doubleMountainChars and the "双字" labels. Any other value uses mountainChars.
 */
package com.telriza.app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R

@Composable
internal fun DirectionPickerCard(
    precision: String,
    mountainChars: List<String>,
    doubleMountainChars: List<String>,
    mIdx: Int?,
    onPickPrecision: () -> Unit,
    onPickMountain: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("方 位", Modifier.width(52.dp), color = AppPalette.ink2, fontSize = 13.5.sp, fontWeight = FontWeight.Normal)

        // Clip comes before background, border and clickable so the fill and the press ripple stay
        // inside the 9dp rounded corners. Padding comes after clickable, so the padded area is
        // part of the tap target.
        Box(
            Modifier.weight(1f)
                .clip(RoundedCornerShape(9.dp))
                .background(AppPalette.surface2)
                .border(1.dp, AppPalette.line, RoundedCornerShape(9.dp))
                .clickable(onClick = onPickPrecision)
                .padding(horizontal = 12.dp, vertical = 9.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Only the exact string "qi" gives "双字"; every other precision, including an empty
                // one, gives "单字".
                Text(
                    if (precision == "qi") "双字" else "单字",
                    Modifier.weight(1f),
                    color = AppPalette.ink,
                    fontSize = 15.sp
                )
                Icon(
                    painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppPalette.ink3
                )
            }
        }

        Box(
            Modifier.weight(1f)
                .clip(RoundedCornerShape(9.dp))
                .background(AppPalette.surface2)
                .border(1.dp, AppPalette.line, RoundedCornerShape(9.dp))
                .clickable(onClick = onPickMountain)
                .padding(horizontal = 12.dp, vertical = 9.dp)
        ) {
            // mIdx indexes whichever list matches the current precision. For example, precision
            // "qi" with mIdx 3 shows doubleMountainChars[3]. An index beyond that list's end
            // throws, so the caller must keep mIdx valid after switching precision.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Falls back to a placeholder label until a mountain character is chosen
                val label = mIdx?.let { (if (precision == "qi") doubleMountainChars else mountainChars)[it] }
                    ?: if (precision == "qi") "双字" else "方位字"
                Text(
                    label,
                    Modifier.weight(1f),
                    color = if (mIdx != null) AppPalette.ink else AppPalette.ink4,
                    fontSize = 15.sp
                )
                Icon(
                    painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppPalette.ink3
                )
            }
        }

        // The 26dp box stays in the row even when empty. This keeps the two weighted picker boxes
        // the same width whether or not the "必选" marker is shown.
        Box(Modifier.width(26.dp)) {
            if (mIdx == null) {
                Text("必选", color = AppPalette.redBrand, fontSize = 13.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
