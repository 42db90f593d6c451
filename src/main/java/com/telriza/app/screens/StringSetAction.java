/*
 * A no-argument action that writes its stored string into the captured MutableState and returns
 * Unit; both mode branches end in the same setValue, and the only difference is that mode 0 first
 * reads V4ScreensDHubKt.defaultIndex, which may initialize that class.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetAction implements Function0 {
    public final int mode;
    public final String value;
    public final MutableState state;

    public StringSetAction(String value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        String value = this.value;
        MutableState state = this.state;
        switch (this.mode) {
            case 0:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(value);
                return Unit.INSTANCE;
            default:
                state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
