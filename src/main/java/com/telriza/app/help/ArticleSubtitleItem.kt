/*
 * Renders the article subtitle in body type with 12dp below it, as its own lazy-list row.
 */
package com.telriza.app.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.TypeScale

class ArticleSubtitleItem(
    private val doc: DistApi
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            // The text is not checked here; HelpArticleScreen adds this row only when subtitle is
            // not blank.
            Text(doc.subtitle, color = AppColors.ink2, fontSize = TypeScale.body)
            Spacer(Modifier.height(12.dp))
        }
    }
}
