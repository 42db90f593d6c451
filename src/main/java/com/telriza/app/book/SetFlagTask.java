/*
 * A no-argument callback that, by a mode fixed at construction, writes one value into a
 * MutableState: true, false, null or the String "fj", or hands the state with a boolean to
 * AxisScreens.setBooleanState or AlignScreenKt.setBooleanState.
 */
package com.telriza.app.book;

import I4.Function0;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import u0.MutableState;
import u4.Unit;

public final class SetFlagTask implements Function0 {
    private final int mode;
    private final MutableState state;

    /**
     * Arguments are (state, mode); a mode not listed in invoke is not rejected and falls through
     * to the null write.
     */
    public SetFlagTask(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.mode) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                state.setValue(null);
                return Unit.INSTANCE;
            case 8:
                state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Mode 10 delegates with false, leaving how the state is changed to AxisScreens.
                AxisScreens.setBooleanState(state, false);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                // Only mode 13 stores a String, so the state it is paired with must accept text
                // rather than a Boolean.
                state.setValue("fj");
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                // Mode 15 delegates to AlignScreenKt with true, not to AxisScreens as mode 10
                // does.
                AlignScreenKt.setBooleanState(state, true);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any mode of 21 or more, or below 0, clears the state to null, the same as modes 3,
            // 6, 7, 8, 12 and 18.
            default:
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
