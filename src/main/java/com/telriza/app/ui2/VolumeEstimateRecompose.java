/*
 * Holds the frame-corner holder and the density passed to EstimateVolumePanel, and repeats that
 * call from i. It passes the same D0.u_2 instance every time.
 */
package com.telriza.app.ui2;

public final class VolumeEstimateRecompose implements K4.p_2 {

    public final D0.u_2 C$frameCorners;
    public final double C$density;
    public final int C$$changed;

    public VolumeEstimateRecompose(D0.u_2 frameCorners, double density, int changed) {
        this.C$frameCorners = frameCorners;
        this.C$density = density;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of the saved flags is set before I4.a_2.x.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        V4ScreensSurveyKt.EstimateVolumePanel(this.C$frameCorners, this.C$density, composer, changedFlags);
        return w4.q_2.a;
    }
}
