/*
 * Adapts the sections list to a lazy-list row renderer.
 */
package com.telriza.app.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SectionItemLambda(
    private val items: List<HelpSection>,
    private val openViewer: (Int) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        scope.run {
            val item = items[index]
            // The tap callback captures this row's index, so openViewer gets the position of the
            // section in sections.
            SectionItem(item) { openViewer(index) }
        }
    }
}
