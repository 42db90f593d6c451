/*
 * Callback that updates one state according to the action index fixed at construction. Most
 * indices write a fixed Boolean, null or string, indices 3 and 28 flip a Boolean, and index 19
 * adds one to a number. Index 0 also calls LoginSession.clear() before writing false, and indices
 * 8, 10 and 12 route the write through V4ScreensDHubKt helpers instead of setValue. Only the
 * toggle and increment branches read the state, so those are the indices where its stored type
 * matters.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function0;

import app.data.LoginSession;

import com.telriza.app.screens.V4ScreensDHubKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * UI callback that sets, toggles or increments a state; the update is selected by the action index.
 */
public final class ToggleSetterAction implements Function0<Unit> {
    /**
     * Writes false for 2, 5, 6, 20, 21, 22, 25, 26 and any index outside 0 to 28; true for 1, 17
     * and 27; null for 4, 7, 9, 13 to 16, 18, 23 and 24.
     */
    public final int action;
    public final MutableState state;

    public ToggleSetterAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                // Only index 0 clears the session before writing. That call runs first, so if it
                // throws, the state keeps its old value.
                LoginSession.clear();
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                // Toggling unboxes the current value, so a null state throws NullPointerException
                // and a non-Boolean throws ClassCastException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                V4ScreensDHubKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                V4ScreensDHubKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 11: {
                int defaultInt = V4ScreensDHubKt.DEFAULT_INT;
                // Index 11 is the only branch that writes a string.
                this.state.setValue("gy");
                return Unit.INSTANCE;
            }
            case 12:
                // Index 12 is the only branch that writes through writeFlagState; indices 8 and 10
                // use setBooleanState with false.
                V4ScreensDHubKt.writeFlagState(this.state, true);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19: {
                MutableState mutableState = this.state;
                int i = V4ScreensDHubKt.defaultIndex;
                // The current value is read as a Number and written back as an Integer, so a Long
                // is truncated first; at Integer.MAX_VALUE, 2147483647 + 1 wraps to -2147483648.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            }
            case 20:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22: {
                int i2 = V4ScreensDHubKt.NONE;
                this.state.setValue(false);
                return Unit.INSTANCE;
            }
            case 23:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 28:
                MutableState mutableState2 = this.state;
                // Same flip as index 3, with the same failure on a null or non-Boolean value.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
