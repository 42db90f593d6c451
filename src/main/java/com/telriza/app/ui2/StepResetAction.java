/*
 * Steps an int state downward with a floor of 1 when classId is 0. For any other classId it resets
 * the state to 0.
 */
package com.telriza.app.ui2;

public final class StepResetAction implements K4.a_2 {
    public final int classId;
    public final t0.m0_2 state;

    public StepResetAction(int classId2, t0.m0_2 mutableIntState) {
        this.classId = classId2;
        this.state = mutableIntState;
    }

    @Override
    public final Object c() {
        if (this.classId != 0) {
            this.state.k(0);
            return w4.q_2.a;
        }
        t0.m0_2 mutableIntState = this.state;
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        // For example, at 2 L2.j_2.j is called with -1, while at 1 or below nothing changes.
        if (mutableIntState.c() > 1) {
            L2.j_2.j(-1, this.state);
            return w4.q_2.a;
        }
        return w4.q_2.a;
    }
}
