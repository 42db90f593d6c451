/*
 * Calls V4ScreensCKt.setPointDegree with the NavigationActions, seven t0.p0_2 holders and the
 * fixed key "sit-face" each time c runs.
 */
package com.telriza.app.ui2;

public final class ResetStatesAction implements K4.a_2 {
    public final NavigationActions host;

    public final t0.p0_2 state1;

    public final t0.p0_2 state2;

    public final t0.p0_2 state3;

    public final t0.p0_2 state4;

    public final t0.p0_2 state5;

    public final t0.p0_2 state6;

    public final t0.p0_2 state7;

    public ResetStatesAction(NavigationActions host, t0.p0_2 state1, t0.p0_2 state2, t0.p0_2 state3, t0.p0_2 state4, t0.p0_2 state5, t0.p0_2 state6, t0.p0_2 state7) {
        this.host = host;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
    }

    @Override
    public final Object c() {
        // The seven holders are passed in constructor order, so state1 through state7 must match
        // what setPointDegree expects in each slot; the string key is fixed and does not come from
        // the caller.
        V4ScreensCKt.setPointDegree(host, state1, state2, state3, state4, state5, state6, state7, "sit-face");
        return w4.q_2.a;
    }
}
