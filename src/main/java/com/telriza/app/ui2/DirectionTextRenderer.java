/*
 * Stores the arguments for ComposeWidgets.rulerValueCard, including two coordinates, a
 * DimensionSystem type, an enabled flag and two callbacks. It passes them unchanged on each call,
 * with the low bit of the flag word set.
 */
package com.telriza.app.ui2;

import com.telriza.app.tfdm.DimensionSystem;

public final class DirectionTextRenderer implements K4.p_2 {
    public final boolean enabled;
    public final double latitude;
    public final double longitude;
    public final K4.a_2 onClick;
    public final K4.a_2 onLongClick;
    public final String subtitle;
    public final String title;
    public final int changedFlags;
    public final DimensionSystem type;

    /**
     * The parameter order puts latitude between title and subtitle, and longitude after type. This
     * order matches the order in which rulerValueCard receives them, so keep the two in step.
     */
    public DirectionTextRenderer(String title2, double latitude2, String subtitle2, DimensionSystem type2, double longitude2, boolean enabled2, K4.a_2 onClick2, K4.a_2 onLongClick2, int changedFlags2) {
        this.title = title2;
        this.latitude = latitude2;
        this.subtitle = subtitle2;
        this.type = type2;
        this.longitude = longitude2;
        this.enabled = enabled2;
        this.onClick = onClick2;
        this.onLongClick = onLongClick2;
        this.changedFlags = changedFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).intValue();
        ComposeWidgets.rulerValueCard(this.title, this.latitude, this.subtitle, this.type, this.longitude, this.enabled, this.onClick, this.onLongClick, composer, I4.a_2.x(this.changedFlags | 1));
        return w4.q_2.a;
    }
}
