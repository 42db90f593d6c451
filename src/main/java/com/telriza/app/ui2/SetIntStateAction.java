/*
 * Writes the fixed int, boxed as an Integer, into the stored MutableState each time invoke runs, so repeated
 * calls write the same value.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
    public final int value;

    public final MutableState state;

    public SetIntStateAction(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Integer valueValue = value;
        state.setValue(valueValue);
        return Unit.INSTANCE;
    }
}
