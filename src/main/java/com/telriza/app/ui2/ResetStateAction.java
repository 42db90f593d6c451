/*
 * Applies one of three fixed updates to two stored holders, chosen by mode. Mode 0 puts "stake" in
 * stateA and the negation of o4.d_2.i() in stateB. Mode 1 stores DegreeTarget.SIT in stateA and
 * passes stateB with true to DestinyScreensKt.setFlag. Other modes set stateA to false and stateB
 * to null.
 */
package com.telriza.app.ui2;

public final class ResetStateAction implements K4.a_2 {
    public final int mode;
    public final t0.p0_2 stateA;
    public final t0.p0_2 stateB;

    public ResetStateAction(int mode, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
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
                mutableState2.setValue("stake");
                o4.d_2.INSTANCE.getClass();
                // o4.d_2.i() is read when the action runs, not when it is built, so stateB
                // reflects its value at call time.
                mutableState.setValue(Boolean.valueOf(!o4.d_2.i()));
                return w4.q_2.a;
            case 1:
                DegreeTarget degreeTarget = DegreeTarget.SIT;
                int defaultMode = DestinyScreensKt.DEFAULT_MODE;
                mutableState2.setValue(degreeTarget);
                DestinyScreensKt.setFlag(mutableState, true);
                return w4.q_2.a;
            default:
                mutableState2.setValue(false);
                mutableState.setValue(null);
                return w4.q_2.a;
        }
    }
}
