/*
 * Draws the facing-direction picker as a rounded panel with a bold title above a lazy list of
 * PresetCatalog.directions. Each row is drawn by PickerItemContent with the same current value and
 * onPick callback. The panel only shows current and does not store a choice, so the caller must
 * handle onPick, for example by closing the panel or passing a new current.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.tfdm.PresetCatalog

/** 屋向选择面板内容：标题加可滚动的选项列表。 */
class DirectionPickerContent(
    private val onPick: (String) -> Unit,
    private val current: String,
) {
    @Composable
    operator fun invoke() {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.bg).padding(vertical = 16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("选屋向(二十四山立向)", color = AppColors.ink, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                fontFamily = V4Fonts.serifFamily, modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
            // 列表最高 440dp，超出部分滚动
            LazyColumn(Modifier.heightIn(max = 440.dp)) {
                // The row count and the list handed to each row come from one read of the catalog,
                // which keeps indices within range.
                val options = PresetCatalog.directions
                // A new row object is built for each item on every composition. The lazy item
                // scope is passed to it as this.
                items(options.size) { index -> PickerItemContent(options, current, onPick)(this, index) }
            }
        }
    }
}
