/*
 * Swaps the two arguments before comparing word lengths. Both elements are cast to DjDictItem, so
 * sorting any other element type throws ClassCastException.
 */
package com.telriza.app.dianji;

import java.util.Comparator;

// Orders dictionary items by word length, longest first.
public final class NameLengthComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        return Integer.compare(((DjDictItem) second).getWord().length(), ((DjDictItem) first).getWord().length());
    }
}
