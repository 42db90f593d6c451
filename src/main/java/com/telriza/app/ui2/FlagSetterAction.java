/*
 * Writes the boolean fixed at construction into the given state each time c runs, so repeated
 * calls store the same value.
 */
package com.telriza.app.ui2;

public final class FlagSetterAction implements K4.a_2 {
    public final boolean value;
    public final t0.p0_2 state;

    public FlagSetterAction(t0.p0_2 mutableState, boolean z) {
        this.value = z;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        int flag = ChartScreens.initFlag;
        this.state.setValue(Boolean.valueOf(this.value));
        return w4.q_2.a;
    }
}
