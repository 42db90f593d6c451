/*
 * Callback that writes one fixed value into a single state, picked by the action index fixed at
 * construction; invoke never calls getValue. Values are Booleans, null or string literals, and
 * index 16 writes false through V4ScreensDHubKt.setBooleanState.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function0;

import com.telriza.app.screens.V4ScreensDHubKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * UI callback that writes a fixed value into a state; the value is selected by the action index.
 */
public final class ValueSetterAction implements Function0<Unit> {
    /**
     * False for 0, 7, 8, 10, 12, 14 and 15; true for 3 and 5; null for 1, 4, 6, 13 and any index
     * outside 0 to 16.
     */
    public final int action;
    public final MutableState state;

    public ValueSetterAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                // Index 2 writes an empty string, not null; indices 9 and 11 write the other two
                // strings.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue("zm");
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 11: {
                int defaultInt = V4ScreensDHubKt.DEFAULT_INT;
                this.state.setValue("m");
                return Unit.INSTANCE;
            }
            case 12:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                // Index 16 is the only branch routed through a helper rather than setValue.
                V4ScreensDHubKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            default: {
                int defaultInt = V4ScreensDHubKt.DEFAULT_INT;
                // The default writes null, unlike StringSetterAction and ToggleSetterAction, whose
                // defaults write false.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
