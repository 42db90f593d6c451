/*
 * Renders one block's path text as a lazy-list row, followed by 12dp of spacing.
 */
package com.telriza.app.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.telriza.app.ui2.AppColors
import com.telriza.app.ui2.TypeScale

class ArticleTitleItem(
    private val block: HelpBlockDto
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            // Shows the path string as is. HelpArticleScreen adds this row for every block, even
            // one without a section.
            Text(block.path, color = AppColors.ink2, fontSize = TypeScale.body)
            Spacer(Modifier.height(12.dp))
        }
    }
}
