package com.telriza.app.screens;

/**
 * Kinds 0 and 1 behave the same. The first constructor must not be given kind 2, because its
 * callback would then be cast to u0.k0_2.
 */
public final class CounterAction implements I4.a_2 {
    public final int kind;
    public final Object target;
    public final int value;

    public CounterAction(int value, int kind, I4.l_2 callback) {
        this.kind = kind;
        this.target = callback;
        this.value = value;
    }

    public CounterAction(int value, u0.k0_2 counterState) {
        this.kind = 2;
        this.value = value;
        this.target = counterState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((I4.l_2) this.target).b(Integer.valueOf(this.value));
                return u4.q_2.a;
            case 1:
                ((I4.l_2) this.target).b(Integer.valueOf(this.value));
                return u4.q_2.a;
            default:
                u0.k0_2 counterState = (u0.k0_2) this.target;
                // This writes the captured value plus one, not the current state plus one. Value 4
                // writes 5 on every call, and Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                int next = this.value + 1;
                counterState.k(next);
                return u4.q_2.a;
        }
    }
}
