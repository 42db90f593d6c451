/*
 * Draws one row for choosing a direction: a fixed 44dp label followed by two equal-width picker
 * fields. One field shows the mode and the other shows ziLabel. Neither field edits anything
 * itself. A tap on either only writes an empty string into the shared picker state, and whatever
 * reads picker decides what to open.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text

private class ModeCardContent(
    private val ziLabel: String,
    private val mode: MutableState<String>,
    private val picker: MutableState<String?>
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "方 位", modifier = Modifier.width(44.dp),
                            color = AppColors.labelColor, fontSize = 13.sp)
                        PickerField(
                            null,
                            value = if (mode.value == "qi") "双字" else "单字",
                            label = "方式",
                            modifier = Modifier.weight(1f),
                            onClick = { picker.value = "" })
                        PickerField(
                            null,
                            value = ziLabel, label = "山字",
                            modifier = Modifier.weight(1f), trailingChevron = true,
                            onClick = { picker.value = "" })
                    }
    }
}
