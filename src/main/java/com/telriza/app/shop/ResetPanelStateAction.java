/*
 * Applies one of three fixed updates to two shared holders, chosen by kind. Kind 0 clears state
 * and sets flag to false. Kind 1 sets state to DegreeTarget.CHUANG and passes flag with true to
 * DestinyScreensKt.setFlag. Any other kind passes state with false to
 * CompassScreenKt.setStateValue and sets flag to true.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.CompassScreenKt;
import com.telriza.app.ui2.DegreeTarget;
import com.telriza.app.ui2.DestinyScreensKt;

public final class ResetPanelStateAction implements K4.a_2 {
    public final int kind;
    public final t0.p0_2 state;
    public final t0.p0_2 flag;

    public ResetPanelStateAction(int kind, t0.p0_2 state, t0.p0_2 flag) {
        this.kind = kind;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        t0.p0_2 flag = this.flag;
        t0.p0_2 state = this.state;
        // Only 0 and 1 have their own branches, so values such as 2 or -1 both take the last one.
        switch (this.kind) {
            case 0: {
                state.setValue(null);
                flag.setValue(Boolean.FALSE);
                return w4.q_2.a;
            }
            case 1: {
                DegreeTarget degreeTarget = DegreeTarget.CHUANG;
                int defaultMode = DestinyScreensKt.DEFAULT_MODE;
                state.setValue(degreeTarget);
                DestinyScreensKt.setFlag(flag, true);
                return w4.q_2.a;
            }
            default: {
                CompassScreenKt.setStateValue(state, false);
                flag.setValue(Boolean.TRUE);
                return w4.q_2.a;
            }
        }
    }
}
