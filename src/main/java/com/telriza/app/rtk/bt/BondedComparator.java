/*
 * Extends a DeviceTypeComparator: its result stands unless it is zero, and only then are the
 * bonded selector's values compared; RssiComparator in turn wraps this class.
 */
package com.telriza.app.rtk.bt;

import I4.Function1;

import com.telriza.app.openvideo.DispatchLambda2;

import java.util.Comparator;

public final class BondedComparator<T> implements Comparator {
    final Comparator $this_thenByDescending;
    final Function1 $bonded$inlined;

    public BondedComparator(DeviceTypeComparator deviceTypeComparator, DispatchLambda2 dispatchLambda2) {
        this.$this_thenByDescending = deviceTypeComparator;
        this.$bonded$inlined = dispatchLambda2;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        int compare = this.$this_thenByDescending.compare(o, o1);
        // o1's value is passed before o's, the reverse of the argument order used for the inner
        // comparator.
        return compare != 0 ? compare : E.s_2.g((Comparable) this.$bonded$inlined.invoke(o1), (Comparable) this.$bonded$inlined.invoke(o));
    }
}
