/*
 * Clears the azimuth points when called, forwarding the screen, five D0.w_2 states and three
 * t0.p0_2 flags to AzimuthScreenPanels.clearPoints, exactly as ResetButtonAction does.
 */
package com.telriza.app.ui2;

public final class ClearAllAction implements K4.a_2 {
    /**
     * Parameters are stored in a different order from the parameter list, but each goes to the
     * field of the same name.
     */
    public ClearAllAction(D0.u_2 screen, D0.w_2 stateA, D0.w_2 stateB, D0.w_2 stateC, D0.w_2 stateD, D0.w_2 stateF, t0.p0_2 flagG, t0.p0_2 flagH, t0.p0_2 flagI) {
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
        // Each call clears using the states captured at construction, not any later replacements.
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
