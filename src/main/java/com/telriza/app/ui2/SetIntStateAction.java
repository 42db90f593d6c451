/*
 * Writes the fixed int, boxed as an Integer, into the stored t0.p0_2 each time c runs, so repeated
 * calls write the same value.
 */
package com.telriza.app.ui2;

public final class SetIntStateAction implements K4.a_2 {
    public final int value;

    public final t0.p0_2 state;

    public SetIntStateAction(int value, t0.p0_2 state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object c() {
        Integer valueValue = value;
        state.setValue(valueValue);
        return w4.q_2.a;
    }
}
