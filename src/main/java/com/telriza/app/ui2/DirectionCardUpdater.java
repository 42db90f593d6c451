/*
 * Stores the label, the selection flag, two bearings and an optional water angle from a
 * DrawDirectionCard call. i repeats that call with the composer it receives.
 */
package com.telriza.app.ui2;

public final class DirectionCardUpdater implements K4.p_2 {

    public final String C$label;
    public final boolean C$selected;
    public final double C$bearingDeg;
    public final double C$sitBearingDeg;
    /**
     * This is boxed and may be null. It is forwarded to DrawDirectionCard as is.
     */
    public final Double C$waterDeg;
    public final int C$$changed;

    public DirectionCardUpdater(String label, boolean selected, double bearingDeg, double sitBearingDeg, Double waterDeg, int changed) {
        this.C$label = label;
        this.C$selected = selected;
        this.C$bearingDeg = bearingDeg;
        this.C$sitBearingDeg = sitBearingDeg;
        this.C$waterDeg = waterDeg;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The saved flags get their lowest bit set and go through I4.a_2.x before the call.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        V4ScreensCKt.DrawDirectionCard(this.C$label, this.C$selected, this.C$bearingDeg, this.C$sitBearingDeg, this.C$waterDeg, composer, changedFlags);
        return w4.q_2.a;
    }
}
