/*
 * Last link of the device sort chain: it wraps a RssiComparator and, only when that reports a tie,
 * compares the two devices' names through s_2.e.
 */
package com.telriza.app.rtk.bluetooth;

import E.s_2;

import K4.l_2;

import com.telriza.app.geo.GeoDrawLambda;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    final /* synthetic */ l_2 $name$inlined;
    final /* synthetic */ Comparator $this_thenBy;

    public NameComparator(RssiComparator rssiComparator, GeoDrawLambda geoDrawLambda) {
        this.$this_thenBy = rssiComparator;
        this.$name$inlined = geoDrawLambda;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.$this_thenBy.compare(obj, obj2);
        // Names are cast to Comparable, so the name lambda must return one.
        return compare != 0 ? compare : s_2.e((Comparable) this.$name$inlined.b(obj), (Comparable) this.$name$inlined.b(obj2));
    }
}
