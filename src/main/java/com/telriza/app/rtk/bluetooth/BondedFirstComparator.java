/*
 * Wraps a BtStatusComparator and, for devices it ranks equal, compares the values the bonded
 * lambda yields; RssiComparator wraps this class next.
 */
package com.telriza.app.rtk.bluetooth;

import E.s_2;

import K4.l_2;

import com.telriza.app.rtk.session.MappingLambda;

import java.util.Comparator;

public final class BondedFirstComparator<T> implements Comparator {
    final /* synthetic */ l_2 $bonded$inlined;
    final /* synthetic */ Comparator $this_thenByDescending;

    public BondedFirstComparator(BtStatusComparator btStatusComparator, MappingLambda mappingLambda) {
        this.$this_thenByDescending = btStatusComparator;
        this.$bonded$inlined = mappingLambda;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.$this_thenByDescending.compare(obj, obj2);
        if (compare != 0) {
            return compare;
        }
        // obj2's value is passed first, the reverse of NameComparator's argument order, which
        // flips the direction of the result.
        return s_2.e((Comparable) this.$bonded$inlined.b(obj2), (Comparable) this.$bonded$inlined.b(obj));
    }
}
