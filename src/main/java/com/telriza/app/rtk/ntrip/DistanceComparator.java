/*
 * Orders MountPoint objects by GeoDistance from a fixed reference latitude and longitude,
 * computing both distances afresh on every comparison and comparing them through ComparisonsKt.compareValues.
 */
package com.telriza.app.rtk.ntrip;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator {
    final /* synthetic */ Double $lat$inlined;
    final /* synthetic */ Double $lon$inlined;

    public DistanceComparator(Double d, Double d2) {
        this.$lat$inlined = d;
        this.$lon$inlined = d2;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        double distance;
        MountPoint mountPoint = (MountPoint) obj;
        Double latitude = mountPoint.getLatitude();
        Double longitude = mountPoint.getLongitude();
        // A point missing either coordinate gets Double.MAX_VALUE, far above any real result,
        // which is at most about 254.6 degrees, so it sorts past every located point.
        if (latitude == null || longitude == null) {
            distance = Double.MAX_VALUE;
        } else {
            // The reference coordinates are unboxed here, so they must be non-null whenever a
            // point has both coordinates.
            distance = GeoDistance.distance(this.$lat$inlined, this.$lon$inlined, latitude.doubleValue(), longitude.doubleValue());
        }
        Double valueOf = Double.valueOf(distance);
        MountPoint mountPoint2 = (MountPoint) obj2;
        Double latitude2 = mountPoint2.getLatitude();
        Double longitude2 = mountPoint2.getLongitude();
        double distance2 = (latitude2 == null || longitude2 == null) ? Double.MAX_VALUE : GeoDistance.distance(this.$lat$inlined, this.$lon$inlined, latitude2.doubleValue(), longitude2.doubleValue());
        return ComparisonsKt.compareValues(valueOf, Double.valueOf(distance2));
    }
}
