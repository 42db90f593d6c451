package com.telriza.app.screens;

/**
 * A click handler whose kind picks the change: kind 0 passes -1 to C2.A_2.i, kind 1 passes 1, and
 * any other kind toggles the value.
 */
public final class ClickAction implements I4.a_2 {
    public final int kind;
    public final u0.k0_2 state;

    public ClickAction(int kind, u0.k0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        u0.k0_2 mutableIntState = this.state;
        switch (this.kind) {
            case 0:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                C2.A_2.i(-1, mutableIntState);
                return u4.q_2.a;
            case 1:
                C2.A_2.i(1, mutableIntState);
                return u4.q_2.a;
            default:
                // Switches the value between 0 and -1
                int c = mutableIntState.c();
                // Any non-zero value becomes 0, not only -1. For example, 5 becomes 0 and 0
                // becomes -1.
                int one = c != 0 ? 0 : -1;
                mutableIntState.k(one);
                return u4.q_2.a;
        }
    }
}
