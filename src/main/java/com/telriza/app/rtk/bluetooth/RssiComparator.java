/*
 * Wraps a BondedFirstComparator and breaks its ties on the signal value the rssi lambda gives each
 * device, passing arguments in reverse order; NameComparator wraps this class.
 */
package com.telriza.app.rtk.bluetooth;

import E.s_2;

import K4.l_2;

import com.telriza.app.dianji.PageLambda;

import java.util.Comparator;

public final class RssiComparator<T> implements Comparator {
    final /* synthetic */ l_2 $rssi$inlined;
    final /* synthetic */ Comparator $this_thenByDescending;

    public RssiComparator(BondedFirstComparator bondedFirstComparator, PageLambda pageLambda) {
        this.$this_thenByDescending = bondedFirstComparator;
        this.$rssi$inlined = pageLambda;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.$this_thenByDescending.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        Integer num = (Integer) this.$rssi$inlined.b(obj2);
        // A device with no reading counts as Integer.MIN_VALUE, below any real value; e.g. obj2
        // null and obj -70 passes MIN_VALUE, then -70.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        Integer num2 = (Integer) this.$rssi$inlined.b(obj);
        return s_2.e(Integer.valueOf(intValue), num2 != null ? num2.intValue() : Integer.MIN_VALUE);
    }
}
