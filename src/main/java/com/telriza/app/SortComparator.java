/*
 * Comparator whose mode picks what it sorts: File objects by lastModified, Book objects by
 * getUpdatedAt, or p5.g_2 objects by their field a, each compared through E.s_2.g.
 */
package com.telriza.app;

import com.telriza.app.qingnang.Book;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.mode) {
            case 0:
                // Newest file first
                return E.s_2.g(((File) right).lastModified(), ((File) left).lastModified());
            case 1:
                // Most recently updated book first
                return E.s_2.g(((Book) right).getUpdatedAt(), ((Book) left).getUpdatedAt());
            default:
                // Unlike modes 0 and 1, the arguments go in left-then-right order here.
                return E.s_2.g(((p5.g_2) left).a, ((p5.g_2) right).a);
        }
    }
}
