/*
 * Shows the sitting direction and the 120 fen-jin coin as two selectable rows. Tapping a row only
 * sets picker to "dir" or "coin", so whatever reads picker decides which chooser opens. The coin
 * list depends on the chosen mountain, and a red "必选" label stays beside the coin row until fjIdx
 * is set.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import luopan.FenJin
import luopan.Mountains

class DirectionAndCoinCardContent(private val mIdx: MutableState<Int?>, private val picker: MutableState<String?>,
    private val fjIdx: MutableState<Int?>) {
  @Composable
  operator fun invoke(p1scope: ColumnScope) {
    // A null or out-of-range mIdx gives a null direction, because getOrNull returns null instead
    // of throwing.
    val mDir = if (mIdx.value==null) null else Mountains.getOrNull(mIdx.value!!)
    drawSelectableRow("坐 向", mDir, "请选择坐向", onClick = { picker.value = "dir" })
    Spacer(modifier = Modifier.height(8.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // With no mountain chosen, the coin list falls back to mountain 0. An fjIdx outside that
      // list makes coinName null, the same as having no coin chosen.
      val coinName = if (fjIdx.value == null) null else { FenJin.forMountain(mIdx.value ?: 0).getOrNull(fjIdx.value!!) }
      // The fifth argument, mIdx.value != null, ties the coin row's state to whether a direction
      // has been chosen.
      drawSelectableRow("一百二十分金", coinName, "请选择分金", Modifier.weight(1f), mIdx.value != null,
          { picker.value = "coin" })
      if (fjIdx.value == null) {
        Spacer(modifier = Modifier.width(8.dp))
        Text("必选", color = AppColors.getRed(), fontSize = 13.sp, fontWeight = FontWeight.Bold)
      }
    }
  }
}
