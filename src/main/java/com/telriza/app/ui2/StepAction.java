/*
 * Steps an int state upward with a ceiling of 31 when classId is 0. For any other classId it
 * resets the state to 0.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepAction implements Function0 {
    public final int classId;
    public final MutableIntState state;

    public StepAction(int classId2, MutableIntState mutableIntState) {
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
        // For example, a value of 30 passes the check and the state is stepped by 1, while 31 or
        // more leaves the state unchanged.
        if (mutableIntState.getIntValue() < 31) {
            this.state.setIntValue(this.state.getIntValue() + 1);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
