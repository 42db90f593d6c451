package com.telriza.app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.book.BookDetailTask
import com.telriza.app.tfdm.Description
import com.telriza.app.tfdm.Measure

private class HeaderItemContent(
    private val tian: List<Measure>,
    private val desc: Description,
    private val helpSeg: MutableState<Pair<String, String>?>,
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(1.dp))
        ComposeWidgets.renderLabeledRow("天", ComposeWidgets.getTbRed(), "天父卦", "${tian.size} 项", "高低论", remember(desc) { BookDetailTask(desc, 7, helpSeg) })
    }
}
