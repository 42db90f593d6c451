/*
 * Holds a category list, which defaults to empty when the key is absent.
 */
package com.telriza.app.book

import com.telriza.app.book.BookCate as Category

data class BookCatesData(val list: List<Category> = emptyList())
