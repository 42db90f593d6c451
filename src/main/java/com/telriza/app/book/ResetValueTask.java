/*
 * A no-argument callback whose mode, fixed at construction, selects one write to a single
 * MutableState: most modes store true, false or null, a few store a fixed String or a Pair, and
 * one calls AxisScreens. Modes 12 and 22 also read the current value first, so they depend on what
 * the state already holds.
 */
package com.telriza.app.book;

import I4.Function0;
import com.telriza.app.qingnang.QingNangPrefs;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.CustomStringHolder;
import u0.MutableState;
import u4.Pair;
import u4.Unit;

public final class ResetValueTask implements Function0 {
    private final int mode;
    private final MutableState state;

    /**
     * Arguments are (state, mode), state first; any int is accepted, and the mode only takes
     * effect in invoke.
     */
    public ResetValueTask(MutableState state, int mode) {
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
                state.setValue(null);
                return Unit.INSTANCE;
            case 2:
                state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                // Stores a Pair of a Chinese privacy-policy title and a fixed address, so this
                // state holds a Pair rather than a flag.
                state.setValue(new Pair<>("隐私政策", "https://app.example/luopanapi/legal/privacy"));
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue("zl");
                return Unit.INSTANCE;
            case 12:
                // The current value is removed from CustomStringHolder.getCustom() before it is
                // replaced, and is cast to String, so the state must hold a String or null here.
                CustomStringHolder.getCustom().remove((String) state.getValue());
                state.setValue("屋向");
                return Unit.INSTANCE;
            case 13:
                // Goes through AxisScreens.setBooleanState with true instead of writing the state
                // directly.
                AxisScreens.setBooleanState(state, true);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                state.setValue("m");
                return Unit.INSTANCE;
            case 22:
                // Advance the step up to 3 and persist it
                if (((Number) state.getValue()).intValue() < 3) {
                    // Reads the state back after the write, so the step passed on is the new one;
                    // example: 2 becomes 3 and 3 is saved, while a state at 3 or more changes
                    // nothing and saves nothing.
                    state.setValue(((Number) state.getValue()).intValue() + 1);
                    int step = ((Number) state.getValue()).intValue();
                    QingNangPrefs.setReadStep(step);
                }
                return Unit.INSTANCE;
            case 23:
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(null);
                return Unit.INSTANCE;
            // Mode 27 and any value outside 0 to 27, negative ones included, store null, like
            // modes 1, 2, 17, 19 and 23.
            default:
                state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
