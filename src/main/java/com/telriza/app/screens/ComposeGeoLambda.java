/*
 * Captures a label, an enabled flag, a latitude, a longitude and an optional distance so
 * AlignScreenKt.GeoRow can be called again with only a composer. i ignores its second argument,
 * passes the saved changed bits OR'd with 1 through u0.p1_2.b, and forwards everything else
 * unchanged.
 */
package com.telriza.app.screens;

public final class ComposeGeoLambda implements I4.p_2 {
    public final String label;
    public final boolean enabled;
    public final double latitude;
    public final double longitude;
    /**
     * Boxed, so it may be null, and it is passed on as is.
     */
    public final Double distanceKm;
    public final int changed;

    public ComposeGeoLambda(String label, boolean enabled, double dLat, double dLon, Double km, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.latitude = dLat;
        this.longitude = dLon;
        this.distanceKm = km;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        int flags = u0.p1_2.b(this.changed | 1);
        AlignScreenKt.GeoRow(this.label, this.enabled, this.latitude, this.longitude, this.distanceKm, composer, flags);
        return u4.q_2.a;
    }
}
