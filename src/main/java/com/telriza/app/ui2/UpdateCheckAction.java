/*
 * Answers a no-argument call with one of two results, chosen by the case index fixed at
 * construction: the checked value held by UpdateState, or the shared w4.q_2.a value.
 */
package com.telriza.app.ui2;

import com.telriza.app.update.UpdateState;

public final class UpdateCheckAction implements K4.a_2 {
    public UpdateCheckAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object c() {
        // Only case 0 reads UpdateState; 1, 2 and any other index, negatives included, return
        // w4.q_2.a.
        switch (caseIndex) {
            case 0: {
                UpdateState state = UpdateState.INSTANCE;
                // getClass on the singleton throws if INSTANCE is null, before the static getter
                // runs.
                state.getClass();
                return UpdateState.getChecked();
            }
            case 1:
                return w4.q_2.a;
            case 2:
                return w4.q_2.a;
            default:
                return w4.q_2.a;
        }
    }
    public final int caseIndex;
}
