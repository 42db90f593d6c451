/*
 * A no-argument action over two state holders. It passes false for the first state and stores true
 * in the second. Mode 0 updates the first state through LijiScreenKt.setFlag, and any other mode
 * uses CompassScreenKt.setStateValue.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    // selects which action invoke() runs
    public final int AllFlags;
    public final MutableState errorsState;
    public final MutableState initialTransactionId;

    /**
     * The mode comes from the caller, and any value other than 0, such as 1, takes the
     * CompassScreenKt path. In both paths the first state is updated before the second is set.
     */
    public ToggleStateAction(int n, MutableState mutableState, MutableState mutableState2) {
        this.AllFlags = n;
        this.initialTransactionId = mutableState;
        this.errorsState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.AllFlags) {
            case 0: {
                LijiScreenKt.setFlag(this.initialTransactionId, false);
                boolean bl = true;
                Boolean bl2 = bl;
                this.errorsState.setValue(bl2);
                return Unit.INSTANCE;
            }
        }
        CompassScreenKt.setStateValue(this.initialTransactionId, false);
        boolean bl = true;
        Boolean bl3 = bl;
        this.errorsState.setValue(bl3);
        return Unit.INSTANCE;
    }
}
