/*
 * Writes a fixed int into a state when invoked. Kind 0 stores the value boxed through setValue;
 * any other kind calls k on the same state cast to t0.m0_2.
 */
package com.telriza.app.dianji;

public final class SetValueAction implements K4.a_2 {
    public final int kind;
    public final int value;
    public final t0.p0_2 state;

    public SetValueAction(int value, t0.p0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Integer.valueOf(this.value));
                return w4.q_2.a;
            default:
                ((t0.m0_2) this.state).k(this.value);
                return w4.q_2.a;
        }
    }
}
