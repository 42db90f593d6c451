/*
 * Writes a fixed int into a state holder when a is invoked: variant 0 stores it boxed through
 * setValue, and any other variant casts the state to k0_2 and calls k with the raw int.
 */
package com.telriza.app.shop;

import I4.a_2;
import u0.k0_2;
import u0.n0_2;
import u4.q_2;

public final class IntValueSetter implements a_2 {
    public final int variant;
    public final int value;
    public final n0_2 state;

    public IntValueSetter(int value, n0_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Integer.valueOf(this.value));
                break;
            default:
                // This variant is built with an int state.
                ((k0_2) this.state).k(this.value);
                break;
        }
        return q_2.a;
    }
}
