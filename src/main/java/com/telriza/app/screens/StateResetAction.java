/*
 * Resets two state holders in one of two ways chosen by kind.
 */
package com.telriza.app.screens;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateResetAction implements Function0 {
    public final int kind;
    public final MutableState first;
    public final MutableState second;
    public StateResetAction(MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
        // Kinds 0 and 2 set both states to null. Kind 1 and every other value, such as 3 or -1,
        // set first to false and second to true. A new kind therefore gets the false/true pair
        // unless a case is added for it.
        switch (this.kind) {
            default: {
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                break;
            }
            case 2: {
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            }
            case 1: {
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                break;
            }
            case 0: {
                this.first.setValue(null);
                this.second.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
