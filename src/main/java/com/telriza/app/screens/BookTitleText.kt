/*
 * Shows a book's title as plain text with default styling.
 */
package com.telriza.app.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.telriza.app.qingnang.Book

@Composable
fun BookTitleText(book: Book) {
    Text(book.title)
}
