/*
 * The rows the settings card (DeregisterCardContent.kt) is built from: an icon in a tinted square,
 * a row of title, subtitle and trailing text with an optional count, and the divider between rows.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The icon res tinted color, centred in a square of sizeDp with a faint background of the same color. */
@Composable
fun GlyphIcon(icon: Int, color: Color, sizeDp: Int) {
    Box(
        Modifier.size(sizeDp.dp).clip(RoundedCornerShape(10.dp)).background(color.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(icon), null, Modifier.size((sizeDp / 2).dp), tint = color)
    }
}

/** One tappable row: icon, title over subtitle, then the trailing text; a count above 0 shows before it. */
@Composable
fun ThreeLineInfoRow(icon: Int, title: String, subtitle: String, trailing: String, count: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        GlyphIcon(icon, AppColors.ink, 38)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f, true)) {
            Text(title, color = AppColors.ink, fontSize = 15.sp)
            Text(subtitle, color = AppColors.InkSoft, fontSize = 11.sp)
        }
        if (count > 0) Text("$count", color = AppColors.red, fontSize = 12.sp, modifier = Modifier.padding(end = 6.dp))
        Text(trailing, color = AppColors.InkSoft, fontSize = 13.sp)
    }
}

/** A hairline between two rows of a card. */
@Composable
fun Divider() {
    Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
}
