/*
 * Function0 that writes the boolean fixed at construction into the MutableState on every invoke
 * and returns Unit. The constructor takes the state first and the value second, the reverse of the
 * field order.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanStateAction implements Function0 {
    public final boolean value;
    public final MutableState state;

    public SetBooleanStateAction(MutableState state, boolean value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int defaultIndex = V4ScreensDHubKt.defaultIndex;
        Boolean boxed = this.value;
        this.state.setValue(boxed);
        return Unit.INSTANCE;
    }
}
