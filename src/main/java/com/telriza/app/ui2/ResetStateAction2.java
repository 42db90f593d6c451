/*
 * When run, sets $resetTick to false and then $refreshTick to null, and returns w4.q_2.a.
 */
package com.telriza.app.ui2;

public final class ResetStateAction2 implements K4.a_2 {
    public final int $kind;
    public final t0.p0_2 $resetTick;
    public final t0.p0_2 $refreshTick;

    public ResetStateAction2(int i, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.$kind = i;
        this.$resetTick = mutableState;
        this.$refreshTick = mutableState2;
    }

    @Override
    public final Object c() {
        // Every $kind value, 0 or any other, ends in the same two writes, so the constructor's
        // first argument does not change the outcome.
        switch (this.$kind) {
            case 0:
                this.$resetTick.setValue(Boolean.FALSE);
                this.$refreshTick.setValue(null);
                return w4.q_2.a;
            default:
                this.$resetTick.setValue(Boolean.FALSE);
                this.$refreshTick.setValue(null);
                return w4.q_2.a;
        }
    }
}
