package com.telriza.app.screens;

/**
 * Writes the same fixed boolean on every call, whatever the state currently holds.
 */
public final class SetBooleanStateAction implements I4.a_2 {
    public final boolean value;
    public final u0.n0_2 state;

    public SetBooleanStateAction(u0.n0_2 state, boolean value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        int defaultIndex = V4ScreensDHubKt.defaultIndex;
        Boolean boxed = this.value;
        this.state.setValue(boxed);
        return u4.q_2.a;
    }
}
