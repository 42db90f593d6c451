/*
 * The two constructors differ only in argument order, and that order picks the behavior: (n0_2,
 * k0_2) sets $anchor to 0, (k0_2, n0_2) sets it to 1. invoke then sets state to null and calls k
 * on anchor, returning Unit.INSTANCE.
 */
package com.telriza.app.openvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import u0.k0_2;
import u0.n0_2;

/**
 * Clears the state and then either advances (variant 0) or resets the counter.
 */
public final class PageResetAction implements Function0 {
    public final int $anchor;
    public final k0_2 anchor;
    public final n0_2 state;

    public PageResetAction(k0_2 anchor, n0_2 state) {
        this.$anchor = 1;
        this.anchor = anchor;
        this.state = state;
    }

    public PageResetAction(n0_2 state, k0_2 anchor) {
        this.$anchor = 0;
        this.state = state;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke() {
        switch (this.$anchor) {
            case 0:
                this.state.setValue(null);
                // State is cleared before k receives c() + 1; for example, a c() of 3 leads to
                // k(4).
                this.anchor.k(this.anchor.c() + 1);
                return Unit.INSTANCE;
            default:
                // Here the order is reversed: k(0) runs before the state is cleared.
                this.anchor.k(0);
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
