/*
 * A Nullary click action that writes one fixed value into a captured MutableState each time it
 * runs, with the value chosen by kind.
 */
package com.telriza.app.screens;

import core.Unit;
import app.function.Nullary;
import runtime.MutableState;

// LIQI action builder for stateResetAction3.
// Sets the held state to false, null or true depending on kind.
public final class StateResetAction3 implements Nullary {
    public final int kind;
    public final MutableState stateHolder;

    /**
     * The constructor takes the state before kind. Any kind other than 0 or 1, such as 2 or -1,
     * writes true.
     */
    public StateResetAction3(MutableState stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.stateHolder.setValue(Boolean.FALSE);
                break;
            case 1:
                this.stateHolder.setValue(null);
                break;
            default:
                int counter = LuopanHelper.counter;
                this.stateHolder.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
