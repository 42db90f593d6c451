/*
 * Process-wide holder, reached through static getters and setters, for the current book's card,
 * id, chapter id and chapter list; values stay until overwritten, and nothing here resets them.
 */
package com.telriza.app.book;

import kotlin.collections.EmptyList;

import java.util.List;

public final class BookState {
    public static final int $stable = 8;
    public static final BookState INSTANCE = new BookState();
    private static BookCard bookBrief;
    private static int bookId;
    private static int chapterId;
    /**
     * Starts as an empty list rather than null, so callers can iterate before any set; the setter
     * accepts any list, null included, without checking.
     */
    private static List<BookChapterBrief> chapters = EmptyList.INSTANCE;

    public static BookCard getBookBrief() {
        return bookBrief;
    }

    public static int getBookId() {
        return bookId;
    }

    public static int getChapterId() {
        return chapterId;
    }

    public static List<BookChapterBrief> getChapters() {
        return chapters;
    }

    public static void setBookBrief(BookCard bookBrief) {
        BookState.bookBrief = bookBrief;
    }

    public static void setBookId(int bookId) {
        BookState.bookId = bookId;
    }

    public static void setChapterId(int chapterId) {
        BookState.chapterId = chapterId;
    }

    public static void setChapters(List<BookChapterBrief> chapters) {
        BookState.chapters = chapters;
    }
}
