package com.telriza.app.screens;

/**
 * A no-argument action that writes a fixed string into state.
 */
public final class StringSetAction implements I4.a_2 {
    public final int mode;
    public final String value;
    public final u0.n0_2 state;

    public StringSetAction(String value, u0.n0_2 state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        String value = this.value;
        u0.n0_2 state = this.state;
        // Every mode stores the same value, so mode never changes the result.
        switch (this.mode) {
            case 0:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(value);
                return u4.q_2.a;
            default:
                state.setValue(value);
                return u4.q_2.a;
        }
    }
}
