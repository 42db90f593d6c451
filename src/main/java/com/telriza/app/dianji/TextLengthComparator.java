/*
 * Orders DjDictItem entries by word length, longest first, because it compares the second item's
 * length against the first's; equal lengths compare as 0.
 */
package com.telriza.app.dianji;

import java.util.Comparator;

public final class TextLengthComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return Integer.compare(((DjDictItem) t2).getWord().length(), ((DjDictItem) t1).getWord().length());
    }
}
