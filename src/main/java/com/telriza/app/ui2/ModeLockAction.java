/*
 * Updates a mode holder and a lock holder together. kind selects between two behaviors.
 */
package com.telriza.app.ui2;

public final class ModeLockAction implements K4.a_2 {

    public final int kind;
    public final t0.p0_2 C$modeState$delegate;
    public final t0.p0_2 C$lockState$delegate;

    public ModeLockAction(int kind, t0.p0_2 modeState, t0.p0_2 lockState) {
        this.kind = kind;
        this.C$modeState$delegate = modeState;
        this.C$lockState$delegate = lockState;
    }

    @Override
    public final Object c() {
        t0.p0_2 lockState = this.C$lockState$delegate;
        t0.p0_2 modeState = this.C$modeState$delegate;
        switch (this.kind) {
            // Kind 0 puts DegreeTarget.SIT into the mode holder, then passes the lock holder with
            // true to DestinyScreensKt.setFlag2.
            case 0:
                DegreeTarget degreeTarget = DegreeTarget.SIT;
                int destinyDefault = DestinyScreensKt.$$default;
                modeState.setValue(degreeTarget);
                DestinyScreensKt.setFlag2(lockState, true);
                return w4.q_2.a;
            default:
                int widgetsDefault = ComposeWidgets.$$default;
                modeState.setValue(Boolean.FALSE);
                // Other kinds first write false to the mode holder and then flip the lock holder:
                // true becomes false, and false becomes true.
                lockState.setValue(!ComposeWidgets.unboxBoolean(lockState));
                return w4.q_2.a;
        }
    }
}
