/*
 * Orders Book items by updatedAt, newest first, handing compareValues the second item's key before
 * the first's.
 */
package com.telriza.app.qingnang;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Book book = (Book) second;
        Book book2 = (Book) first;
        return ComparisonsKt.compareValues(book.getUpdatedAt(), book2.getUpdatedAt());
    }
}
