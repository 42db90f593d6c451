/*
 * Extends BondedComparator with a tie-break on signal strength, and NameComparator wraps this
 * class as the next step.
 */
package com.telriza.app.rtk.bt;

import I4.Function1;

import com.telriza.app.rike.MappingFunction;

import java.util.Comparator;

public final class RssiComparator<T> implements Comparator {
    final Comparator $this_thenByDescending;
    final Function1 $rssi$inlined;

    public RssiComparator(BondedComparator bondedComparator, MappingFunction mappingFunction) {
        this.$this_thenByDescending = bondedComparator;
        this.$rssi$inlined = mappingFunction;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        int compare = this.$this_thenByDescending.compare(o, o1);
        if (compare != 0) {
            return compare;
        }
        // Devices without a known RSSI sort as if they had the weakest signal
        Integer rssi = (Integer) this.$rssi$inlined.invoke(o1);
        int rssiValue = rssi == null ? Integer.MIN_VALUE : rssi.intValue();
        Integer otherRssi = (Integer) this.$rssi$inlined.invoke(o);
        // o1's value goes first, the reverse of the inner call's order; with o at -60 and o1
        // lacking an RSSI, the call receives Integer.MIN_VALUE and then -60.
        return E.s_2.g(rssiValue, otherRssi == null ? Integer.MIN_VALUE : otherRssi.intValue());
    }
}
