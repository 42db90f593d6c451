/*
 * Writes the captured int, boxed as an Integer, into the given MutableState on every invoke, so
 * repeated calls keep writing the same value.
 */
package com.telriza.app.screens;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class IntStateSetter implements Function0 {
    public final int value;
    public final MutableState state;

    public IntStateSetter(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
