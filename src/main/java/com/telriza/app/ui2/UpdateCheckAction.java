/*
 * Answers a no-argument call with one of two results, chosen by the case index fixed at
 * construction: the checked value held by UpdateState, or Unit.
 */
package com.telriza.app.ui2;

import com.telriza.app.update.UpdateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateCheckAction implements Function0 {
    public UpdateCheckAction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        // Only case 0 reads UpdateState; 1, 2 and any other index, negatives included, return
        // Unit.
        switch (caseIndex) {
            case 0: {
                UpdateState state = UpdateState.INSTANCE;
                // getClass on the singleton throws if INSTANCE is null, before the static getter
                // runs.
                state.getClass();
                return UpdateState.getChecked();
            }
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
    public final int caseIndex;
}
