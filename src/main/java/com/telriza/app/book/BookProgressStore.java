/*
 * Keeps one reading position per book chapter in a private SharedPreferences file that init opens.
 * Each position is saved under "b_" plus the chapter id, as two integers joined by a colon.
 * getProgress and saveProgress both read the static prefs field, so init must run first. Until it
 * does, reads return null and saves are silently dropped.
 */
package com.telriza.app.book;

import android.content.SharedPreferences;

import android.content.Context;

import java.util.List;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class BookProgressStore {
    public static final int $stable = 8;
    /**
     * Null until init runs. Both accessors check it instead of failing.
     */
    private static SharedPreferences prefs;
    public static final BookProgressStore INSTANCE = new BookProgressStore();

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("rtk_book_progress", 0);
    }

    public static Pair getProgress(int bookChapterId) {
        SharedPreferences sharedPreferences = prefs;
        String string = sharedPreferences != null ? sharedPreferences.getString("b_" + bookChapterId, null) : null;
        // An absent key, or a string that StringsKt.isBlank accepts, both mean there is no saved position.
        if (string == null || StringsKt.isBlank(string)) {
            return null;
        }
        // Stored as "first:second", both non-negative
        List parts = StringsKt.split(string, new String[]{":"}, false, 0);
        // Any other number of pieces, such as "3" or "3:4:5", is treated as unusable and yields
        // null.
        if (parts.size() != 2) {
            return null;
        }
        Integer first = StringsKt.toIntOrNull((String) parts.get(0));
        if (first != null) {
            int intValue = first.intValue();
            Integer second = StringsKt.toIntOrNull((String) parts.get(1));
            if (second != null) {
                int intValue2 = second.intValue();
                // Both numbers must be zero or more. For example, "2:7" gives a Pair built from
                // 2 and 7, while "-1:7" gives null.
                return (intValue >= 0 && intValue2 >= 0) ? new Pair<>(first, second) : null;
            }
        }
        return null;
    }

    // The names the book screens call them by: a book's chapter, and the offset in that chapter
    public static Pair<Integer, Integer> get(int bookId) {
        return getProgress(bookId);
    }

    public static void save(int bookId, int chapterId, int offset) {
        saveProgress(bookId, chapterId, offset);
    }

    public static void saveProgress(int bookChapterId, int pageGroup, int pageIndex) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // Writes the same format that getProgress reads back. For example, chapter 12,
                // group 2, page 7 stores "2:7" under "b_12". Negative numbers are written, but
                // later read back as null.
                SharedPreferences.Editor updated = editor.putString("b_" + bookChapterId, pageGroup + ":" + pageIndex);
                if (updated != null) {
                    updated.apply();
                }
            }
        }
    }
}
