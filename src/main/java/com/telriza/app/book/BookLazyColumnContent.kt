/*
 * One class serves two roles picked by the kind fixed at construction, and the three untyped slots
 * are cast to different types per kind, so callers must pass values that match the kind or b
 * throws a ClassCastException.
 */
package com.telriza.app.book

import com.telriza.app.screens.NavActions

// kind 0 fills the book's LazyColumn; any other kind selects a mode from the argument
// and clears the two dependent states.
class BookLazyColumnContent(val bookState: Any?, val callbacks: Any?, val config: Any?, val kind: Int) : I4.l_2 {
    override fun b(arg: Any?): Any? = when (kind) {
        0 -> {
            val lis = arg as e0.B_2
            val detail = bookState as BookDetailData
            // Entries are appended in a fixed order: book info, continue reading, intro and
            // preface when present, a fixed entry, one entry per chapter, then a closing fixed
            // entry.
            e0.B_2.b(lis, null, C0.a_2(-1397017738, BookScreen.BookInfoItem(detail), true), 3)
            val scrollCb = callbacks as u4.i_2
            val nav = config as NavActions
            e0.B_2.b(lis, null, C0.a_2(-1599151201, BookScreen.ContinueReadingItem(detail, nav, scrollCb), true), 3)
            // The intro and preface entries are added only when Q4.p_2.W returns false for that
            // text.
            if (!Q4.p_2.W(detail.book.intro))
                e0.B_2.b(lis, null, C0.a_2(927722491, BookScreen.IntroItem(detail), true), 3)
            if (!Q4.p_2.W(detail.book.preface))
                e0.B_2.b(lis, null, C0.a_2(-906785052, BookScreen.PrefaceItem(detail), true), 3)
            e0.B_2.b(lis, null, BookComposables.LambdaI3, 3)
            val size = detail.chapters.size
            // The chapter count comes from detail.chapters.size, so an empty chapter list adds no
            // entries but keeps both fixed entries around it.
            lis.c(size, null, e0.A_2.a, C0.a_2(-97823795, BookScreen.ChapterItemContent(detail, nav, scrollCb), true))
            e0.B_2.b(lis, null, BookComposables.LambdaI4, 3)
            Unit
        }
        // 1 selects "qi", anything else "dan"; the other two states are reset.
        else -> {
            // The mode is written before the other two states are cleared.
            val trackMode = ((arg as kotlin.Int).let { if (it == 1) "qi" else "dan" })
            (bookState as u0.n0_2<Any?>).value = trackMode
            (callbacks as u0.n0_2<Any?>).value = null
            (config as u0.n0_2<Any?>).value = null
            Unit
        }
    }
}
