/*
 * Renders the single centred placeholder row for a withdrawal list with no records. Its text
 * follows the load state: a loading label while loading, otherwise the error message, otherwise a
 * no-records label. The colour and size are fixed.
 */
package com.telriza.app.dist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

private class WithdrawEmptyStateItem(
    private val loading: MutableState<Boolean>,
    private val err: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            (
                when {
                    // Loading is checked first, so an old error stays hidden while a retry runs.
                    // An error made only of spaces counts as no error and falls through to the
                    // no-records label.
                    loading.value -> "加载中…"
                    err.value.isNotBlank() -> err.value
                    else -> "暂无提现记录"
                }
            ),
            Modifier.fillMaxWidth().padding(vertical = 40.dp),
            color = AppColors.ink3,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
}
