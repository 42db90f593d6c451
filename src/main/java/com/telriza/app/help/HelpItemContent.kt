package com.telriza.app.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.screens.AppPalette
import com.telriza.app.ui2.TypeScale as AppTypography

// LazyColumn 中 item 块的内容：正文文本与其后的间距。
fun helpItemContent(
    owner: HelpArticleDto,
): @Composable LazyItemScope.() -> Unit = {
    Text(text = owner.content!!, color = AppPalette.ink2, fontSize = AppTypography.bodyLg)
    Spacer(Modifier.padding(12.dp))
}
