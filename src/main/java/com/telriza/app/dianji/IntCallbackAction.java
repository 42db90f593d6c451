/*
 * Zero-argument action that delivers a fixed int to one of two targets. When built with a
 * Function1, invoke calls it with the boxed value; when built with a MutableIntState, invoke
 * writes the value into the state.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final int variant;
    public final Object target;
    public final int value;

    public IntCallbackAction(int value, Function1 target) {
        this.variant = 0;
        this.target = target;
        this.value = value;
    }

    public IntCallbackAction(int value, MutableIntState target) {
        this.variant = 1;
        this.value = value;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 comes only from the Function1 constructor and any other value from the
        // MutableIntState constructor, so the cast on target always matches the type it was given.
        switch (this.variant) {
            case 0:
                Integer valueOf = Integer.valueOf(this.value);
                Function1 function1 = (Function1) this.target;
                function1.invoke(valueOf);
                return Unit.INSTANCE;
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
