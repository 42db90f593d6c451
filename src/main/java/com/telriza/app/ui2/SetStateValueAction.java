/*
 * Sets the captured LuopanRecord on the state each time c() runs and returns w4.q_2.a.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;

public final class SetStateValueAction implements K4.a_2 {
    /**
     * Only 0 takes the first case, and any other value reads ChartScreens.DEFAULT_SPACING before
     * making the same assignment, so the stored result never depends on mode.
     */
    public final int mode;
    public final LuopanRecord value;
    public final t0.p0_2 state;

    public SetStateValueAction(LuopanRecord value, t0.p0_2 state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                state.setValue(value);
                return w4.q_2.a;

            default:
                int spacing = ChartScreens.DEFAULT_SPACING;
                state.setValue(value);
                return w4.q_2.a;
        }
    }
}
