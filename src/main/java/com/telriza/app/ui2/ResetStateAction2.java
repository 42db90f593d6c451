/*
 * When run, sets $resetTick to false and then $refreshTick to null, and returns Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public final int $kind;
    public final MutableState $resetTick;
    public final MutableState $refreshTick;

    public ResetStateAction2(int i, MutableState mutableState, MutableState mutableState2) {
        this.$kind = i;
        this.$resetTick = mutableState;
        this.$refreshTick = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Every $kind value, 0 or any other, ends in the same two writes, so the constructor's
        // first argument does not change the outcome.
        switch (this.$kind) {
            case 0:
                this.$resetTick.setValue(Boolean.FALSE);
                this.$refreshTick.setValue(null);
                return Unit.INSTANCE;
            default:
                this.$resetTick.setValue(Boolean.FALSE);
                this.$refreshTick.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
