/*
 * Keeps the chosen book id, its card, the chosen chapter id and a chapter list in static fields,
 * so one screen can set them and a later one read them. INSTANCE and the static accessors use the
 * same fields. bookId and chapterId start at 0 and bookBrief at null until a setter runs.
 */
package com.telriza.app.book;

import java.util.List;

public final class BookSession {
    public static final int $stable;
    public static final BookSession INSTANCE;
    private static BookCard bookBrief;
    private static int bookId;
    private static int chapterId;
    private static List<BookChapterBrief> chapters;

    static {
        INSTANCE = new BookSession();
        $stable = 8;
        // chapters starts as an empty list rather than null.
        chapters = kotlin.collections.CollectionsKt.emptyList();
    }

    public static BookCard getBookBrief() {
        return bookBrief;
    }

    public static int getBookId() {
        return bookId;
    }

    public static int getChapterId() {
        return chapterId;
    }

    public static List getChapters() {
        return chapters;
    }

    public static void setBookBrief(BookCard bookCard) {
        bookBrief = bookCard;
    }

    public static void setBookId(int id) {
        bookId = id;
    }

    public static void setChapterId(int id) {
        chapterId = id;
    }

    /**
     * Stores the list reference as given; null is not rejected here.
     */
    public static void setChapters(List<BookChapterBrief> list) {
        chapters = list;
    }

    // The names the book screens call them by
    public static int bookId() {
        return bookId;
    }

    public static int chapterId() {
        return chapterId;
    }

    public static List<BookChapterBrief> chapters() {
        return chapters;
    }

    public static BookCard current() {
        return bookBrief;
    }

    public static void setChapter(int id) {
        chapterId = id;
    }

    public BookSession() {
    }
}
