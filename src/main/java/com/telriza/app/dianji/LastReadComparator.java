/*
 * Sorts Book objects by their last-read time from a map, most recent first, by comparing the
 * second book's value to the first's. Books missing from the map count as Long.MIN_VALUE and so
 * come last; with A at 100 and B at 200, B comes before A.
 */
package com.telriza.app.dianji;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class LastReadComparator<T> implements Comparator<T> {
    final Map $lastRead$inlined;

    public LastReadComparator(Map map) {
        this.$lastRead$inlined = map;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        Map map = this.$lastRead$inlined;
        DjBook book = (DjBook) t2;
        Long l = (Long) map.get(book.getId());
        if (l == null) {
            l = Long.MIN_VALUE;
        }
        DjBook book2 = (DjBook) t;
        Long l2 = (Long) map.get(book2.getId());
        return ComparisonsKt.compareValues(l, l2 != null ? l2 : Long.MIN_VALUE);
    }
}
