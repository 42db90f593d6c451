/*
 * Draws the article title, the update line when date is not blank, and the spacing around them
 * inside one lazy-list item. It is built per item by HelpArticleScreen and invoked with that
 * item's scope.
 */
package com.telriza.app.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.V4Fonts as AppFonts
import com.telriza.app.ui2.TypeScale
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp

/**
 * Article header: title and, when known, the last update date.
 */
class ArticleHeaderItem(
    private val doc: DistApi,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            Spacer(Modifier.height(4.dp))
            Text(
                doc.title,
                color = AppColors.ink,
                fontSize = TypeScale.h2,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.heading
            )

            if (doc.date.isNotBlank()) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "更新于 ${doc.date.take(10)}",
                    color = AppColors.ink3,
                    fontSize = TypeScale.caption
                )
            }

            Spacer(Modifier.height(12.dp))
        }
    }
}
