/*
 * Captures a label, a latitude and a longitude. When i runs, it passes them to
 * MagDeclinationKt.conversionNote with the caller's first argument and the mask with bit 0 set via
 * u0.p1_2.b; the second argument is only unboxed.
 */
package com.telriza.app.screens;

public final class CoordinateInvoker implements I4.p_2 {
    public final String text;
    public final double latitude;
    public final double longitude;
    public final int mask;

    public CoordinateInvoker(String text, double latitude, double longitude, int mask) {
        this.text = text;
        this.latitude = latitude;
        this.longitude = longitude;
        this.mask = mask;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        u0.k_2 c = (u0.k_2) arg0;
        ((Integer) arg1).intValue();
        int changed = u0.p1_2.b(this.mask | 1);
        MagDeclinationKt.conversionNote(this.text, this.latitude, this.longitude, c, changed);
        return u4.q_2.a;
    }
}
