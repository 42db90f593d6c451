/*
 * Steps an int state upward with a ceiling of 31 when classId is 0. For any other classId it
 * resets the state to 0.
 */
package com.telriza.app.ui2;

public final class StepAction implements K4.a_2 {
    public final int classId;
    public final t0.m0_2 state;

    public StepAction(int classId2, t0.m0_2 mutableIntState) {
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
        // For example, a value of 30 passes the check and L2.j_2.j is called with 1, while 31 or
        // more leaves the state unchanged.
        if (mutableIntState.c() < 31) {
            L2.j_2.j(1, this.state);
            return w4.q_2.a;
        }
        return w4.q_2.a;
    }
}
