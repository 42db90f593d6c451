package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click handler whose kind picks the change: kind 0 subtracts 1 from the state, kind 1 adds 1, and
 * any other kind toggles the value.
 */
public final class ClickAction implements Function0 {
    public final int kind;
    public final MutableIntState state;

    public ClickAction(int kind, MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableIntState = this.state;
        switch (this.kind) {
            case 0:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                mutableIntState.setIntValue(mutableIntState.getIntValue() - 1);
                return Unit.INSTANCE;
            case 1:
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                // Switches the value between 0 and -1
                int c = mutableIntState.getIntValue();
                // Any non-zero value becomes 0, not only -1. For example, 5 becomes 0 and 0
                // becomes -1.
                int one = c != 0 ? 0 : -1;
                mutableIntState.setIntValue(one);
                return Unit.INSTANCE;
        }
    }
}
