package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerPageAction implements Function0 {
    public final int index;
    public final MutableIntState state;

    public PagerPageAction(int index, MutableIntState state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Stores index + 1, so index 2 sets the state to 3.
        this.state.setIntValue(this.index + 1);
        return Unit.INSTANCE;
    }
}
