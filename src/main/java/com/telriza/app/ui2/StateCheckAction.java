/*
 * For kind 0, c returns a Boolean that is true only when UpdateState reports checked and not
 * showing; every other kind returns w4.q_2.a.
 */
package com.telriza.app.ui2;

import com.telriza.app.update.UpdateState;

public final class StateCheckAction implements K4.a_2 {
    public final int kind;

    public StateCheckAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                UpdateState stateHolder = UpdateState.INSTANCE;
                stateHolder.getClass();
                // This is boxed to a Boolean, so callers using kind 0 get a different result type
                // from all other kinds.
                return UpdateState.getChecked() && !UpdateState.getShowing();
            }
            case 1:
                return w4.q_2.a;
            default:
                return w4.q_2.a;
        }
    }
}
