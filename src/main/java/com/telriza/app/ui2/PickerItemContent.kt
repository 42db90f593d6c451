/*
 * Draws one row of an option list for a lazy list. The object holds the whole list, the currently
 * chosen value and a callback, and is invoked with the item scope and an index. A click only
 * reports the item's value through onPick and does not change the highlight. The highlight follows
 * from comparing each item with current, so the caller must supply a new current for it to move.
 */
package com.telriza.app.ui2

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
import com.telriza.app.tfdm.PresetCatalog

/** 选项列表的一行：点击回调该项的值；当前选中项加粗、换色并显示勾。 */
class PickerItemContent(
    private val items: List<PresetCatalog.OptionItem>,
    private val current: String,
    private val onPick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws; the lazy list passes indices from
        // 0 to its declared count minus one.
        val item = items[index]
        // Selection is matched on value, not label, so every item sharing the current value is
        // highlighted.
        val selected = item.value == current
        Row(
            Modifier
                .fillMaxWidth()
                .clickable { onPick(item.value) }
                .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.label,
                color = if (selected) ComposeWidgets.tGood else AppColors.ink,
                fontSize = 16.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                fontFamily = V4Fonts.serifFamily,
                modifier = Modifier.weight(1f),
            )
            // The weighted label takes all the free width, which pushes the check mark to the
            // row's right edge.
            if (selected) Text("✓", color = ComposeWidgets.tGood)
        }
    }
}
