/*
 * Orders PickPoint items by ts, largest first, since the second item's ts is passed first;
 * compareValues treats null as smallest, so null ts sort last.
 */
package com.telriza.app.ui2;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ReverseKeyComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((PickPoint) second).getTs(), ((PickPoint) first).getTs());
    }
}
