/*
 * Builds the reader's lazy list as a small top spacer, then one item per block drawn by
 * BlockItemContent, then a large bottom spacer.
 */
package com.telriza.app.reader

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

internal class ReaderLazyList(
        val blocks: List<Pair<Int, String>>,
        val step: Int,
        val colors: ReaderColors,
        val serif: FontFamily,
        val accent: Color
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        with(list) {
            item(content = ReaderLambdas.SmallSpacerItem)
            // Each item gets a new BlockItemContent holding the whole blocks list, and Content
            // picks its entry by index.
            items(blocks.size) { index ->
                BlockItemContent(blocks, step, colors, serif, accent).run {
                    Content(index)
                }
            }
            item(content = ReaderLambdas.LargeSpacerItem)
        }
    }
}
