/*
 * Turns a Progress into a clickable book card with a title, a subtitle and a formatted update
 * time.
 */
package com.telriza.app.dianji

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telriza.app.ui2.NavigationActions

class DjStateCardContent(val nav: NavigationActions) {
    @Composable
    operator fun invoke(progress: Progress) {
        val bookTitle = progress.bookTitle
        val title = if (bookTitle.isBlank()) "典籍" else bookTitle
        // Joins the non-blank volume and piece titles with a middle dot; if both are blank, the
        // percent line below replaces it.
        var sub = listOf(progress.volumeTitle, progress.pieceTitle)
            .filterNot { it.isBlank() }
            .joinToString(" · ")
        if (sub.isBlank()) {
            sub = "读到 " + progress.percent + "%"
        }
        val time = formatTimestamp(progress.updatedAt)
        val onClick = remember(progress, nav) { DjCardAction(nav, 1, progress) }
        BookCard(title, sub, time, onClick)
    }
}
