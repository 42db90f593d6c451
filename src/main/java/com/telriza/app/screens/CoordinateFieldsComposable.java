/*
 * Holds a name, a label and a latitude/longitude pair, and passes them to
 * AlignScreenKt.MountainDegreeCard with the composer each time i runs. Before the call, the stored
 * flags get their lowest bit forced on and pass through u0.p1_2.b. The second argument is only
 * cast to Integer.
 */
package com.telriza.app.screens;

public final class CoordinateFieldsComposable implements I4.p_2 {
    public final String name;
    public final String label;
    public final double latitude;
    public final double longitude;
    public final int flags;

    public CoordinateFieldsComposable(String name, String label, double latitude, double longitude, int flags) {
        this.name = name;
        this.label = label;
        this.latitude = latitude;
        this.longitude = longitude;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        int changed = u0.p1_2.b(flags | 1);
        AlignScreenKt.MountainDegreeCard(name, label, latitude, longitude, composer, changed);
        return u4.q_2.a;
    }
}
