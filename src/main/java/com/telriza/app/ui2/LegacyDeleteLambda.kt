/*
 * Confirm button for removing an older case; its click hands the case, scope, pending state and
 * list state to LoadStateAction, which does the removal.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.telriza.app.legacy.LegacyCase
import kotlinx.coroutines.CoroutineScope

/**
 * 旧版案例删除确认框的确认按钮。
 */
@Composable
fun LegacyDeleteLambda(
    c: LegacyCase,
    scope: CoroutineScope,
    pendingLegacyDelete: MutableState<LegacyCase?>,
    legacyItems: MutableState<List<LegacyCase>>,
) {
    TextButton(onClick = {
        LoadStateAction(c, scope, pendingLegacyDelete, legacyItems).invoke()
    }) {
        Text(text = "删除", color = AppColors.accent)
    }
}
