package com.telriza.app.screens;

import com.telriza.app.geo.DeclinationFormat;

/**
 * Runs either the typed-input path or a one-step decrement, depending on enabledState, which must
 * hold a non-null Boolean.
 */
public final class ToggleActionRunner implements I4.a_2 {
    public final I4.l_2 callback;
    public final double offset;
    public final u0.n0_2 enabledState;
    public final u0.n0_2 valueState;

    public ToggleActionRunner(I4.l_2 callback, double offset, u0.n0_2 enabledState, u0.n0_2 valueState) {
        this.callback = callback;
        this.offset = offset;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public final Object a() {
        u0.n0_2 mutableState = this.enabledState;
        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        I4.l_2 unary = this.callback;
        if (booleanValue) {
            MagDeclinationKt.applyDegreeInput(unary, this.valueState, mutableState);
        } else {
            DeclinationFormat.INSTANCE.getClass();
            // The callback receives offset minus 1, passed through normalizeAngle. For example, an
            // offset of 0 sends normalizeAngle(-1).
            unary.b(DeclinationFormat.normalizeAngle(this.offset - 1));
        }
        return u4.q_2.a;
    }
}
