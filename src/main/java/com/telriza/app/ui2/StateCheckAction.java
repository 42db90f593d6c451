/*
 * For kind 0, c returns a Boolean that is true only when UpdateState reports checked and not
 * showing; every other kind returns Unit.
 */
package com.telriza.app.ui2;

import com.telriza.app.update.UpdateState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateCheckAction implements Function0 {
    public final int kind;

    public StateCheckAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // This is boxed to a Boolean, so callers using kind 0 get a different result type
                // from all other kinds.
                return UpdateState.getChecked() && !UpdateState.getShowing();
            }
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
