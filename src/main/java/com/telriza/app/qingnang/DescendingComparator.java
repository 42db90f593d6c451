/*
 * Orders Book items by sort key, handing s_2.e the second item's key before the first's.
 */
package com.telriza.app.qingnang;

import E.s_2;

import java.util.Comparator;

public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Book book = (Book) second;
        Book book2 = (Book) first;
        return s_2.e(book.getSortKey(), book2.getSortKey());
    }
}
