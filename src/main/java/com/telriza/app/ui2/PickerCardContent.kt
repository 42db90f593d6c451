/*
 * Draws the two picker rows for main category and subcategory. Tapping a row only writes "zl" or
 * "zm" into picker, and the caller uses that to open the matching selector. The subcategory row
 * stays inactive until a main category exists.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 卡1：总类/子目 两行，点击打开选择器 */
@Composable
internal fun PickerCardContent(
    zl: MutableState<String>, zm: MutableState<String>, catLoading: MutableState<Boolean>,
    picker: MutableState<String>
) {
    Row(modifier = Modifier.fillMaxWidth().clickable { picker.value = "zl" }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("总类", fontSize = 15.sp, color = AppColors.textSecondary, modifier = Modifier.width(60.dp))
        // Shows "加载中…" while blank and loading, "请选择" when blank and idle, and otherwise the
        // chosen value, with hint colour only when blank.
        Text(if (zl.value.isBlank()) if (catLoading.value) "加载中…" else "请选择" else zl.value, fontSize = 15.sp, color = if (zl.value.isBlank()) AppColors.textHint else AppColors.textPrimary, modifier = Modifier.weight(1f))
        // The dropdown arrow is hidden while categories load.
        if (!catLoading.value) Text("⌄", color = AppColors.textTertiary)
    }
    Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(AppColors.divider))
    // Disabled while zl is blank, so a subcategory cannot be picked before its category.
    Row(modifier = Modifier.fillMaxWidth().clickable(enabled = zl.value.isNotBlank()) { picker.value = "zm" }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("子目", fontSize = 15.sp, color = AppColors.textSecondary, modifier = Modifier.width(60.dp))
        // The subcategory is optional, so blank shows "可选" instead of an error hint.
        Text(if (zm.value.isBlank()) "可选" else zm.value, fontSize = 15.sp, color = if (zm.value.isBlank()) AppColors.textHint else AppColors.textPrimary, modifier = Modifier.weight(1f))
        if (zl.value.isNotBlank()) Text("⌄", color = AppColors.textTertiary)
    }
}
