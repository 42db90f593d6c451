/*
 * Runs one of four jobs by mode, using the untyped state and holder chosen at construction. Mode 0
 * draws a rotating compass dial image clipped to a circle. Mode 1 fills a lazy list with a help
 * article. Mode 2 cancels a running job and then calls c() on the state. The remaining modes pick
 * between two index slots. Each branch casts its state, holder and argument to fixed types, so
 * they must match the mode.
 */
package com.telriza.app.camera

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.telriza.app.help.ArticleHeaderItem
import com.telriza.app.help.ArticleSubtitleItem
import com.telriza.app.help.ArticleTitleItem
import com.telriza.app.help.HelpBlockDto
import com.telriza.app.help.HelpLinkCallback
import com.telriza.app.help.SectionCardItem
import com.telriza.app.help.SpBottomSpacer
import com.telriza.app.ui2.NavigationActions
import kotlinx.coroutines.Job

internal class CameraHelpLambda(
    private val state: Any?,
    private val mode: Int,
    private val holder: Any?
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val headingState = state as State<*>
                val bgImage = holder as ImageBitmap
                val d = p1 as DrawScope
                // The circle's diameter is the canvas width and its top touches y 0, so the dial
                // is centred at (cx, radius) and not at the canvas centre.
                val radius = d.size.width / 2f
                val cx = d.size.width / 2f
                val clipPath = Path()
                clipPath.addOval(
                    Rect(
                        left = cx - radius,
                        top = radius - radius,
                        right = cx + radius,
                        bottom = radius + radius
                    )
                )
                d.clipPath(clipPath) {
                    // The dial image is turned against the heading and drawn slightly larger than the clip.
                    rotate(
                        degrees = -((headingState.value as CompassReading).azimuth + 180f),
                        pivot = Offset(cx, radius)
                    ) {
                        // For a width of 300, the radius is 150 and the image is 318 px, so it is
                        // drawn at (−9, −9), which keeps the rotated corners covering the clip.
                        val imageSize = radius * 2f * 1.06f
                        val half = imageSize / 2f
                        drawImage(
                            image = bgImage,
                            dstOffset = IntOffset((cx - half).toInt(), (radius - half).toInt()),
                            dstSize = IntSize(imageSize.toInt(), imageSize.toInt())
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val scope = p1 as LazyListScope
                val block = state as HelpBlockDto
                val onLinkClick = holder as NavigationActions
                scope.item(key = null, contentType = null) {
                    ArticleHeaderItem(block = block)
                }
                // A single callback, built with index 0, is shared by every card item in both
                // layouts.
                val cardLinkCallback = HelpLinkCallback(block, 0, onLinkClick)
                // One "img" section switches to section-driven order. Otherwise the layout is the
                // subtitle followed by every card in list order.
                val hasInterleavedSections = block.sections.any { it.type == "img" }
                if (hasInterleavedSections) {
                    block.sections.forEach { section ->
                        if (section.type == "txt") {
                            // This condition is true when the path is null or blank, so those text
                            // sections add no item.
                            if (section.path?.isBlank() != false) return@forEach
                            scope.item(key = null, contentType = null) {
                                ArticleTitleItem(content = section)
                            }
                            return@forEach
                        }
                        // Any section that is not text picks a card by its index; an index out of
                        // range skips the section instead of throwing.
                        val card = block.cards.getOrNull(section.index)
                            ?: return@forEach
                        scope.item(key = null, contentType = null) {
                            SectionCardItem(
                                card = card,
                                onLink = cardLinkCallback,
                                linkedSection = section
                            )
                        }
                    }
                    scope.item(key = null, contentType = null) { SpBottomSpacer() }
                    return Unit
                }
                // The subtitle appears only in the card-list layout and only when it has visible
                // text.
                if (block.subtitle.isNotBlank()) {
                    scope.item(key = null, contentType = null) {
                        ArticleSubtitleItem(block = block)
                    }
                }
                val cards = block.cards
                scope.items(cards) { card ->
                    SectionCardItem(
                        card = card,
                        onLink = cardLinkCallback,
                        linkedSection = null
                    )
                }
                // Both layouts end with the same bottom spacer.
                scope.item(key = null, contentType = null) { SpBottomSpacer() }
                return Unit
            }
            2 -> {
                // The job held in holder is cancelled first, and only after that is c() called on
                // the state; a null job skips the cancel.
                val job = (holder as MutableState<*>).value as Job?
                job?.cancel(null)
                (state as Z0.d_2).c()
                return Unit
            }
            else -> {
                // Two selection slots: picking a selected index clears it, otherwise the first free slot is filled.
                val i = p1 as Int
                val activeTabState_var = state as MutableIntState
                val loadedTabState_var = holder as MutableIntState
                // Trace from (−1, −1): picking 3 gives (3, −1), picking 5 gives (3, 5), picking 3
                // again moves 5 up to give (5, −1), and picking 7 when both are full gives (7,
                // −1).
                when {
                    i == activeTabState_var.intValue -> {
                        activeTabState_var.intValue = loadedTabState_var.intValue
                        loadedTabState_var.intValue = -1
                    }
                    i == loadedTabState_var.intValue -> {
                        loadedTabState_var.intValue = -1
                    }
                    activeTabState_var.intValue < 0 -> {
                        activeTabState_var.intValue = i
                    }
                    loadedTabState_var.intValue < 0 -> {
                        loadedTabState_var.intValue = i
                    }
                    else -> {
                        activeTabState_var.intValue = i
                        loadedTabState_var.intValue = -1
                    }
                }

                return Unit
            }
        }
    }
}
