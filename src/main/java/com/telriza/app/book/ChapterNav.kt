/*
 * Holds a chapter's id and title, both defaulted so it can be built with no arguments.
 */
package com.telriza.app.book

data class ChapterNav(val id: Int = 0, val title: String = "")
