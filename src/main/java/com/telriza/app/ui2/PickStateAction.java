/*
 * Handles an integer choice by converting it with n4.n_2.a, storing the result in selection and
 * setting clearedFirst and clearedSecond to null. mode decides whether this happens on every call
 * or only when the value changes.
 */
package com.telriza.app.ui2;

public final class PickStateAction implements K4.l_2 {
    public final int mode;
    public final t0.p0_2 selection;
    public final t0.p0_2 clearedFirst;
    public final t0.p0_2 clearedSecond;

    public PickStateAction(int i, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.mode = i;
        this.selection = mutableState;
        this.clearedFirst = mutableState2;
        this.clearedSecond = mutableState3;
    }

    @Override
    public final Object b(Object obj) {
        int iIntValue = (Integer) obj;
        t0.p0_2 mutableState = this.selection;
        switch (this.mode) {
            // Mode 0 writes even when the value is unchanged, so the two dependent states are
            // cleared on every call.
            case 0:
                mutableState.setValue(n4.n_2.a(iIntValue));
                this.clearedFirst.setValue(null);
                this.clearedSecond.setValue(null);
                return w4.q_2.a;
            default:
                // Example: if selection holds 3 and the converted input is also 3, nothing is
                // written and the dependent states keep their values.
                int converted = n4.n_2.a(iIntValue);
                int flag = PickerScreens.initFlag;
                Integer current = (Integer) mutableState.getValue();
                // Only reset the dependent states when the selection actually changes
                if (current == null || converted != current.intValue()) {
                    mutableState.setValue(converted);
                    this.clearedFirst.setValue(null);
                    this.clearedSecond.setValue(null);
                }
                return w4.q_2.a;
        }
    }
}
