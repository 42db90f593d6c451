/*
 * Callback that writes to two states in one call, the primary first and then the secondary, with
 * the pair of values picked by the action index fixed at construction. Indices 0 to 4 each have
 * their own branch, and some writes go through V4ScreensDHubKt.setBooleanState rather than
 * setValue.
 */
package com.telriza.app;

import kotlin.jvm.functions.Function0;

import com.telriza.app.screens.V4ScreensDHubKt;
import com.telriza.app.screens.LuopanMode;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * UI callback that updates two states together; the values are selected by the action index.
 */
public final class PairValueSetterAction implements Function0<Unit> {
    /**
     * Selects the branch of invoke; any value outside 0 to 4 takes the default branch.
     */
    public final int action;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    public PairValueSetterAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.action = i;
        this.primaryState = mutableState;
        this.secondaryState = mutableState2;
    }

    /**
     * No branch reads either state, so the writes depend only on the action index; indices 2 and 3
     * write the same pair.
     */
    @Override
    public final Unit invoke() {
        MutableState secondary = this.secondaryState;
        MutableState primary = this.primaryState;
        switch (this.action) {
            case 0:
                primary.setValue(true);
                secondary.setValue(false);
                return Unit.INSTANCE;
            case 1:
                V4ScreensDHubKt.setBooleanState(primary, false);
                secondary.setValue(true);
                return Unit.INSTANCE;
            case 2:
                primary.setValue(false);
                secondary.setValue(true);
                return Unit.INSTANCE;
            case 3:
                primary.setValue(false);
                secondary.setValue(true);
                return Unit.INSTANCE;
            case 4: {
                LuopanMode luopanMode = LuopanMode.USESIT;
                int none = V4ScreensDHubKt.NONE;
                // Only index 4 writes a non-Boolean to the primary state, the enum
                // LuopanMode.USESIT.
                primary.setValue(luopanMode);
                V4ScreensDHubKt.setBooleanState(secondary, true);
                return Unit.INSTANCE;
            }
            default:
                // Default: primary becomes false and secondary becomes null.
                primary.setValue(false);
                secondary.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
