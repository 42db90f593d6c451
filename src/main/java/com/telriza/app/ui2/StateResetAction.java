/*
 * A no-argument action over two state holders, whose effect depends on the int given at
 * construction. Modes 0 and 1 both set each state to null. Mode 2 sets the second state to a fixed
 * string, but only when the first holds a non-null Integer. Mode 3 stores true in the first state
 * and false in the second. Any other value stores DegreeTarget.QUSHUI in the first state and sets
 * the second through DestinyScreensKt.setFlag2.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    // selects which action invoke() runs
    public final int AllFlags;
    public final MutableState isPanningState;
    public final MutableState lastY;

    /**
     * The mode is passed in directly, so each caller must choose the value that matches the types
     * held by its two states.
     */
    public StateResetAction(int n, MutableState mutableState, MutableState mutableState2) {
        this.AllFlags = n;
        this.isPanningState = mutableState;
        this.lastY = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        MutableState mutableState2;
        switch (this.AllFlags) {
            case 0: {
                mutableState2 = this.isPanningState;
                mutableState = this.lastY;
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                mutableState2 = this.isPanningState;
                mutableState = this.lastY;
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return Unit.INSTANCE;
            }
            case 2: {
                int n = V4ScreensDHubKt.DEFAULT_SPACING;
                mutableState2 = this.isPanningState;
                mutableState = this.lastY;
                Integer n2 = (Integer)mutableState2.getValue();
                // If the first state is null, nothing changes, and the second state keeps its
                // previous value.
                if (n2 != null) {
                    mutableState.setValue("fj");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int n = ArchiveScreens.AUTHENTICATOR_NONE;
                mutableState2 = this.isPanningState;
                mutableState = this.lastY;
                boolean bl = true;
                Boolean bl2 = bl;
                mutableState2.setValue(bl2);
                bl2 = false;
                mutableState.setValue(bl2);
                return Unit.INSTANCE;
            }
        }
        mutableState2 = this.isPanningState;
        mutableState = this.lastY;
        DegreeTarget degreeTarget = DegreeTarget.QUSHUI;
        int n = DestinyScreensKt.DEFAULT_MODE;
        mutableState2.setValue(degreeTarget);
        // For example, mode 4 lands here: the first state becomes QUSHUI, and flag2 is set to
        // true.
        DestinyScreensKt.setFlag2(mutableState, true);
        return Unit.INSTANCE;
    }
}
