/*
 * Wraps the favourite book cards; list defaults to empty.
 */
package com.telriza.app.book

data class BookFavListData(
    val list: List<BookCard> = emptyList(),
)
