/*
 * Steps an int state downward with a floor of 1 when classId is 0. For any other classId it resets
 * the state to 0.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepResetAction implements Function0 {
    public final int classId;
    public final MutableIntState state;

    public StepResetAction(int classId2, MutableIntState mutableIntState) {
        this.classId = classId2;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke() {
        if (this.classId != 0) {
            this.state.setIntValue(0);
            return Unit.INSTANCE;
        }
        MutableIntState mutableIntState = this.state;
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        // For example, at 2 the state is stepped by -1, while at 1 or below nothing changes.
        if (mutableIntState.getIntValue() > 1) {
            this.state.setIntValue(this.state.getIntValue() - 1);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
