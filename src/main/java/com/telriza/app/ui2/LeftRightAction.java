/*
 * Applies a point-degree update in the fixed "left-right" mode when called. It passes the
 * navigation context and seven captured t0.p0_2 states to V4ScreensCKt.setPointDegree.
 */
package com.telriza.app.ui2;

public final class LeftRightAction implements K4.a_2 {
    public LeftRightAction(NavigationActions context, t0.p0_2 stateB, t0.p0_2 stateC, t0.p0_2 stateD, t0.p0_2 stateE, t0.p0_2 stateF, t0.p0_2 stateG, t0.p0_2 stateH) {
        this.context = context;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
    }

    @Override
    public final Object c() {
        // The mode string is a literal, so every instance always requests "left-right"; the order
        // of the seven states must match what setPointDegree expects.
        V4ScreensCKt.setPointDegree(context, stateB, stateC, stateD, stateE, stateF, stateG, stateH, "left-right");
        return w4.q_2.a;
    }
    public final NavigationActions context;
    public final t0.p0_2 stateB;
    public final t0.p0_2 stateC;
    public final t0.p0_2 stateD;
    public final t0.p0_2 stateE;
    public final t0.p0_2 stateF;
    public final t0.p0_2 stateG;
    public final t0.p0_2 stateH;
}
