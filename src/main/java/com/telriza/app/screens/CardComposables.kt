/*
 * Lays out two fixed card rows, each with a leading icon, a weighted text column and a trailing
 * icon, using hard-coded texts and colours from AppPalette. Both are ColumnScope extensions, so
 * they can only be called inside a Column, and neither takes parameters or holds state.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.R

// 卡片内容行：前置图标 + 标题/说明 + 尾部图标。
internal object CardComposables {

    @Composable
    fun ColumnScope.ColoredCardContent() {
        // Vertical centering puts the icon, the two text lines and the trailing arrow on one axis.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TintedIcon(R.drawable.ic_folder, AppPalette.redInk, 40, Color.Transparent)
            // Padding on a Spacer applies to every side, so 12 dp makes a 24 dp wide gap.
            Spacer(Modifier.padding(12.dp))
            // Weight 1 gives the texts all the width left after both icons, which pushes the
            // trailing icon to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text("项目导入", color = AppPalette.redInk, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text("从 [测量 / 放线] 项目中选取 RTK 已测数据 · 自动回填", color = AppPalette.ink3, fontSize = 13.sp)
            }
            Icon(painterResource(R.drawable.ic_arrow_right), null, modifier = Modifier.padding(22.dp), tint = AppPalette.redInk)
        }
    }

    @Composable
    fun ColumnScope.MeasureCardContent() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SizedIcon(R.drawable.ic_tab_measure, AppPalette.ink2, 38)
            Spacer(Modifier.padding(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("坐山朝向", color = AppPalette.ink, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    // The asterisk is a separate Text so it can be red while the title keeps the
                    // ink colour.
                    Text(" *", color = AppPalette.red, fontSize = 15.sp)
                }
                Text("子山 · 午向 · 183.4°", color = AppPalette.ink2, fontSize = 13.sp)
            }
            // The null content description leaves this icon unlabelled for accessibility services.
            Icon(painterResource(R.drawable.ic_plus), null, modifier = Modifier.padding(20.dp), tint = AppPalette.ink3)
        }
    }
}
