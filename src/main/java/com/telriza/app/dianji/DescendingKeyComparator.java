/*
 * Orders Progress entries by updatedAt with the newest first, by comparing the second argument's
 * key to the first's; a null updatedAt counts as smallest, so those entries sort last.
 */
package com.telriza.app.dianji;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingKeyComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        DjProgress progress = (DjProgress) t2;
        Long updatedAt = progress.getUpdatedAt();
        DjProgress progress2 = (DjProgress) t;
        return ComparisonsKt.compareValues(updatedAt, progress2.getUpdatedAt());
    }
}
