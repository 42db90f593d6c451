/*
 * Renders the sitting-direction card as two dependent selectors. The first is the direction,
 * indexed by mIdx into NeedleReading.zuoList; the second is the fenjin, indexed by fjIdx into the
 * sequence NayinTable returns for that direction. Both clicks go to remembered actions that share
 * the picker state. The fenjin selector stays disabled until a direction is chosen, and a red 必选
 * tag sits beside it while no fenjin is picked.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.book.ResetValueTask
import tables.NayinTable
import app.tables.NeedleReading

/** 坐向卡片:坐向与一百二十分金两级选择,分金未选时标「必选」。 */
class PickerCardContent(
    private val mIdx: MutableState<Int?>,
    private val picker: MutableState<String?>,
    private val fjIdx: MutableState<Int?>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // 坐向选择
        val sitLabel = mIdx.value?.let { NeedleReading.zuoList[it] }
        facingSelector(
            title = "坐 向",
            selText = sitLabel,
            emptyText = "请选择坐向",
            onClick = remember {
                ResetValueTask(
                    picker,
                    21
                )
            })
        Spacer(Modifier.height(8.dp))

        // When no direction is set, the fenjin label falls back to the sequence for index 0, and
        // getOrNull turns an fjIdx past the end of that sequence into the empty-state text.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 一百二十分金选择,未选坐向时不可点
            val fjSelText = fjIdx.value?.let { NayinTable.sequenceFor(mIdx.value ?: 0).getOrNull(it) }
            facingSelector(
                title = "一百二十分金",
                selText = fjSelText,
                emptyText = "请选择分金",
                modifier = Modifier.weight(1f),
                enabled = mIdx.value != null,
                onClick = remember {
                    ResetStateAction(
                        mIdx,
                        picker,
                        0
                    )
                })
            // The tag is shown whenever fjIdx is null, even while the selector is disabled.
            if (fjIdx.value == null) {
                Spacer(Modifier.width(8.dp))
                Text(
                    "必选",
                    color = AppPalette.red,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
