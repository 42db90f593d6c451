/*
 * Callback that writes one fixed value into a single state, chosen by the action index set at
 * construction; invoke never calls getValue. Most indices write a Boolean or null, and only
 * indices 8, 11 and 13 write strings.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function0;

import com.telriza.app.screens.V4ScreensDHubKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * UI callback that writes a fixed value into a state; the value is selected by the action index.
 */
public final class StringSetterAction implements Function0<Unit> {
    /**
     * Branch selector: true for 0, 4, 6 and 17; false for 1, 2, 9, 15, 16 and any index outside 0
     * to 17; null for 3, 5, 7, 10 and 14.
     */
    public final int action;
    /**
     * Shared state written by invoke; since the writes range over Boolean, String and null, the
     * holder must accept every type its index produces.
     */
    public final MutableState state;

    public StringSetterAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                // Indices 8 and 13 write the same string literal.
                this.state.setValue("cat");
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 11: {
                int defaultInt = V4ScreensDHubKt.DEFAULT_INT;
                this.state.setValue("hh");
                return Unit.INSTANCE;
            }
            case 12:
                // Index 12 writes false through V4ScreensDHubKt.setBooleanState instead of calling
                // setValue directly.
                V4ScreensDHubKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue("cat");
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
