/*
 * Renders one facing row in a lazy list. The row looks up the item at index and compares its sit
 * value with current. On a match it shows the text bold in the highlight colour with a trailing
 * check mark. A tap anywhere on the row sends the item's sit to onPick.
 */
package com.telriza.app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.tfdm.FengShuiData

/**
 * 候选行：选中项加粗，并在右侧显示 ✓
 */
internal class PickerItem(
    private val items: List<FengShuiData.Facing>,
    private val current: String,
    private val onPick: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val item = items[index]
        val isChosen = item.sit == current
        val color = if (isChosen) LuopanHelper.currentColor() else AppPalette.ink
        val fontWeight = if (isChosen) FontWeight.Bold else FontWeight.Normal
        // clickable comes before padding, so the whole padded row is the touch target, not just
        // the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPick(item.sit) }
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text fill the remaining width, which keeps the check mark at the
            // right edge.
            Text(
                text = item.describe(),
                modifier = Modifier.weight(1f),
                fontFamily = FontFamilies.serifFamily,
                color = color,
                fontSize = 16.sp,
                fontWeight = fontWeight
            )
            if (isChosen) Text("✓", color = LuopanHelper.currentColor())
        }
    }
}
