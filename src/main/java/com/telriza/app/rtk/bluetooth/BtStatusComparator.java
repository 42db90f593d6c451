/*
 * Breaks ties left by a LastAddressFirstComparator by ranking devices on the category
 * DeviceClassifier.classifyDevice gives for each one's name and UUID list; BondedFirstComparator
 * wraps this class as the next link.
 */
package com.telriza.app.rtk.bluetooth;

import E.s_2;

import K4.l_2;

import com.telriza.app.geo.GeoCanvasLambda;
import com.telriza.app.geo.GeoDrawLambda;

import java.util.Comparator;
import java.util.List;

public final class BtStatusComparator<T> implements Comparator {
    final /* synthetic */ l_2 $name$inlined;
    final /* synthetic */ l_2 $uuids$inlined;
    final /* synthetic */ Comparator $this_thenBy;

    public BtStatusComparator(LastAddressFirstComparator lastAddressFirstComparator, GeoDrawLambda geoDrawLambda, GeoCanvasLambda geoCanvasLambda) {
        this.$this_thenBy = lastAddressFirstComparator;
        this.$name$inlined = geoDrawLambda;
        this.$uuids$inlined = geoCanvasLambda;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compare = this.$this_thenBy.compare(obj, obj2);
        // A nonzero result from the wrapped comparator decides the order outright, so
        // classification matters only between devices it ranks equal.
        if (compare != 0) {
            return compare;
        }
        DeviceClassifier deviceClassifier = DeviceClassifier.INSTANCE;
        String str = (String) this.$name$inlined.b(obj);
        List list = (List) this.$uuids$inlined.b(obj);
        deviceClassifier.getClass();
        // Categories are compared by ordinal, so their declaration order sets the rank; both
        // devices are reclassified on every comparison.
        return s_2.e(DeviceClassifier.classifyDevice(str, list).ordinal(), DeviceClassifier.classifyDevice((String) this.$name$inlined.b(obj2), (List) this.$uuids$inlined.b(obj2)).ordinal());
    }
}
