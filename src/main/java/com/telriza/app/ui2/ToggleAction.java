/*
 * Runs one of three fixed updates on two stored holders, chosen by the mode given at construction.
 * Mode 0 stores DegreeTarget.LAILONG in stateA and passes stateB with true to
 * DestinyScreensKt.setFlag2. Mode 1 sets both to null.
 */
package com.telriza.app.ui2;

public final class ToggleAction implements K4.a_2 {
    public final int mode;
    public final t0.p0_2 stateA;
    public final t0.p0_2 stateB;

    public ToggleAction(int mode, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.mode = mode;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object c() {
        t0.p0_2 mutableState = this.stateB;
        t0.p0_2 mutableState2 = this.stateA;
        switch (this.mode) {
            case 0:
                DegreeTarget degreeTarget = DegreeTarget.LAILONG;
                int defaultMode = DestinyScreensKt.DEFAULT_MODE;
                mutableState2.setValue(degreeTarget);
                DestinyScreensKt.setFlag2(mutableState, true);
                return w4.q_2.a;
            case 1:
                mutableState2.setValue(null);
                mutableState.setValue(null);
                return w4.q_2.a;
            // Every mode other than 0 or 1, negative ones included, lands here: stateA becomes
            // false and stateB true.
            default:
                mutableState2.setValue(false);
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
        }
    }
}
