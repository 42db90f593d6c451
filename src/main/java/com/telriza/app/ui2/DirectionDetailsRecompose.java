/*
 * Holds the arguments of one drawDirectionDetails call so the call can be made again: i repeats it
 * with the same bearing and callback and the composer it is given.
 */
package com.telriza.app.ui2;

public final class DirectionDetailsRecompose implements K4.p_2 {

    public final double C$bearingDeg;
    public final K4.a_2 C$onStateSync;
    public final int C$$changed;

    public DirectionDetailsRecompose(double bearingDeg, K4.a_2 onStateSync, int changed) {
        this.C$bearingDeg = bearingDeg;
        this.C$onStateSync = onStateSync;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get their lowest bit set before they pass through I4.a_2.x. The result
        // is the only value i computes.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        V4ScreensDHubKt.drawDirectionDetails(this.C$bearingDeg, this.C$onStateSync, composer, changedFlags);
        return w4.q_2.a;
    }
}
