/*
 * Renders a block's section as a thumbnail card.
 */
package com.telriza.app.help

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class SectionCardItem(
    private val section: HelpSection,
    private val openViewer: (Int) -> Unit,
    private val block: HelpBlockDto
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            // Tapping opens the viewer at block.index, supplied by the block rather than a list
            // position.
            SectionItem(section) { openViewer(block.index) }
        }
    }
}
