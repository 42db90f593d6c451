/*
 * Writes one value into a single captured MutableState, with kind choosing the value. Kinds 0 to
 * 3, 8, 11 and 15 store false, and kinds 6, 10 and 13 store true. Kind 7 flips the current value.
 * Kinds 4, 5, 9, 12 and 14, and any kind not listed, store null.
 */
package com.telriza.app.dianji;

import app.function.Nullary;
import androidx.compose.runtime.MutableState;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Unit;

public final class FlagSetAction implements Nullary {
    public final MutableState state;
    
    public final int kind;
    
    public FlagSetAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                state.setValue(null);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Reads the current boolean through V4ScreensDHubKt.readBoolean2 and stores its
                // negation, so true becomes false and false becomes true.
                state.setValue(V4ScreensDHubKt.readBoolean2(state) ^ true);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Negative kinds and kinds above 15 fall here and clear the state to null.
            default:
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
