/*
 * Renders only the book's title as plain default-styled text.
 */
package com.telriza.app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telriza.app.qingnang.Book

@Composable
internal fun BookTitleContent(book: Book) {
    Text(text = book.title)
}
