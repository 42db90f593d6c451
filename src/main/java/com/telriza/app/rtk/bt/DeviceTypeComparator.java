/*
 * Extends LastAddressFirstComparator with a tie-break on device category, and BondedComparator
 * wraps this class.
 */
package com.telriza.app.rtk.bt;

import I4.Function1;

import com.telriza.app.rtk.session.DispatchFunction;

import java.util.Comparator;
import java.util.List;

public final class DeviceTypeComparator<T> implements Comparator {
    final Comparator $this_thenBy;
    final Function1 $name$inlined;
    final Function1 $uuids$inlined;

    public DeviceTypeComparator(LastAddressFirstComparator lastAddressFirstComparator, DispatchFunction dispatchFunction, S4.z_2 uuidsSelector) {
        this.$this_thenBy = lastAddressFirstComparator;
        this.$name$inlined = dispatchFunction;
        this.$uuids$inlined = uuidsSelector;
    }

    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        int compare = this.$this_thenBy.compare(o, o1);
        if (compare != 0) {
            return compare;
        }
        // On a tie each device is classified from its name and uuid list and the ordinals are
        // passed in o, o1 order, so reordering the constants of the enum classify returns changes
        // the sort; classify runs twice per tie with nothing cached.
        return E.s_2.g(DeviceClassifier.classify((String) this.$name$inlined.invoke(o), (List) this.$uuids$inlined.invoke(o)).ordinal(), DeviceClassifier.classify((String) this.$name$inlined.invoke(o1), (List) this.$uuids$inlined.invoke(o1)).ordinal());
    }
}
