/*
 * Switches between two states by kind. Kind 0 clears firstState through setFlag and then sets
 * secondState to true. Any other kind sets both states to null.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final int kind;

    public ResetAction(int kind, MutableState firstState, MutableState secondState) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    CameraCompassScreenKt.setFlag(this.firstState, false);
                    this.secondState.setValue(true);
                    return Unit.INSTANCE;
                default:
                    this.firstState.setValue(null);
                    this.secondState.setValue(null);
                    return Unit.INSTANCE;
            }
    }
}
