/*
 * Extends RssiComparator with a tie-break on the name selector's value.
 */
package com.telriza.app.rtk.bt;

import I4.Function1;

import com.telriza.app.rtk.session.DispatchFunction;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    final Comparator $this_thenBy;
    final Function1 $name$inlined;

    public NameComparator(RssiComparator rssiComparator, DispatchFunction dispatchFunction) {
        this.$this_thenBy = rssiComparator;
        this.$name$inlined = dispatchFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        int compare = this.$this_thenBy.compare(o, o1);
        // Names go in o, o1 order, unlike the swapped order in BondedComparator and
        // RssiComparator; the name selector runs once per device, only when the inner chain
        // returns zero.
        return compare != 0 ? compare : E.s_2.g((Comparable) this.$name$inlined.invoke(o), (Comparable) this.$name$inlined.invoke(o1));
    }
}
