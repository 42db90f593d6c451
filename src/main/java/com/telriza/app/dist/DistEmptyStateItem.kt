/*
 * Renders the single centred message shown in the list when there are no reward rows. Which text
 * appears depends only on the loading and error state it is given.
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

internal class DistEmptyStateItem(
    private val loadingState: MutableState<Boolean>,
    private val errState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val loadingValue = loadingState
        // Loading wins over an error, and an error wins over the empty text. So a stale error
        // message stays hidden while a new load is running, and the "no earnings records" text
        // appears only when not loading and errState is blank.
        val message = if (loadingValue.value) "加载中…" else if (!errState.value.isBlank()) errState.value else "暂无收益记录"
        val textSize = 13.sp
        val textColor = AppColors.goldInk
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
            color = textColor,
            fontSize = textSize,
            textAlign = TextAlign.Center
        )
    }
}
