/*
 * Shows one centered message in place of list rows, choosing between a loading notice, the current
 * error text or an invitation prompt.
 */
package com.telriza.app.dist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.AppColors

class EmptyStateItem(
    private val loading: MutableState<Boolean>,
    private val err: MutableState<String>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            when {
                // Loading takes priority, so a previous error stays hidden while a reload runs. A
                // blank error string falls through to the prompt.
                loading.value -> "加载中…"
                !err.value.isBlank() -> err.value
                else -> "还没有邀请记录，去邀请好友吧"
            },
            Modifier.fillMaxWidth(1f).padding(vertical = 40.dp),
            fontSize = 13.sp,
            color = AppColors.ink3,
            textAlign = TextAlign.Center,
        )
    }
}
