/*
 * Orders DeviceItem objects by name (compareValues); arguments that are not DeviceItem throw
 * ClassCastException.
 */
package com.telriza.app.ui;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((DeviceItem) left).getName(), ((DeviceItem) right).getName());
    }
}
