/*
 * Orders DeviceItem objects by name via E.s_2.e; arguments that are not DeviceItem throw
 * ClassCastException.
 */
package com.telriza.app.ui;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        return E.s_2.e(((DeviceItem) left).getName(), ((DeviceItem) right).getName());
    }
}
