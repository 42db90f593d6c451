/*
 * Clears the azimuth points when called, passing the screen, five D0.w_2 states and three t0.p0_2
 * flags to AzimuthScreenPanels.clearPoints.
 */
package com.telriza.app.ui2;

public final class ResetButtonAction implements K4.a_2 {
    /**
     * The fields are assigned in a different order from the parameters, but each parameter still
     * lands in its matching field.
     */
    public ResetButtonAction(D0.u_2 screen, D0.w_2 stateA, D0.w_2 stateB, D0.w_2 stateC, D0.w_2 stateD, D0.w_2 stateF, t0.p0_2 flagG, t0.p0_2 flagH, t0.p0_2 flagI) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.screen = screen;
        this.stateF = stateF;
        this.flagG = flagG;
        this.flagH = flagH;
        this.flagI = flagI;
    }

    @Override
    public final Object c() {
        D0.w_2 stateA = this.stateA;
        D0.w_2 stateB = this.stateB;
        D0.w_2 stateC = this.stateC;
        D0.w_2 stateD = this.stateD;
        // The argument order here (screen, A through D, F, then G, H, I) has to match clearPoints,
        // which gets the same arguments as ClearAllAction.
        AzimuthScreenPanels.clearPoints(screen, stateA, stateB, stateC, stateD, stateF, flagG, flagH, flagI);
        return w4.q_2.a;
    }
    public final D0.u_2 screen;
    public final D0.w_2 stateA;
    public final D0.w_2 stateB;
    public final D0.w_2 stateC;
    public final D0.w_2 stateD;
    public final D0.w_2 stateF;
    public final t0.p0_2 flagG;
    public final t0.p0_2 flagH;
    public final t0.p0_2 flagI;
}
