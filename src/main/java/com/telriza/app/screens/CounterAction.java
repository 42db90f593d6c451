/*
 * Binds an int to either a callback or a MutableIntState so the value can be acted on later with
 * no arguments. invoke passes value to the Function1 for kinds 0 and 1, and for kind 2 writes a
 * new value into the state.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 behave the same. The first constructor must not be given kind 2, because its
 * callback would then be cast to MutableIntState.
 */
public final class CounterAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int value;

    public CounterAction(int value, int kind, Function1 callback) {
        this.kind = kind;
        this.target = callback;
        this.value = value;
    }

    public CounterAction(int value, MutableIntState counterState) {
        this.kind = 2;
        this.value = value;
        this.target = counterState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                MutableIntState counterState = (MutableIntState) this.target;
                // Stores value plus one rather than incrementing the state's current value. With
                // value 4 the state becomes 5 on every call, however often invoke runs.
                int next = this.value + 1;
                counterState.setIntValue(next);
                return Unit.INSTANCE;
        }
    }
}
