/*
 * Replays one stored K4.a_2 into one of two renderers: kind 0 goes to showDismissDialog, and any
 * other kind goes to TianxiUi.LoginPrompt. Both receive the t0.k_2 cast from the first argument,
 * plus changed with its lowest bit set, passed via I4.a_2.x.
 */
package com.telriza.app.ui;

import com.telriza.app.ui2.TianxiUi;

public final class ScopedComposeFunction implements K4.p_2 {
    public final int kind;
    public final K4.a_2 action;
    public final int changed;

    /**
     * The parameter order is changed, kind, action, which differs from the field order.
     */
    public ScopedComposeFunction(int changed, int kind, K4.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                DismissDialogKt.showDismissDialog(this.action, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                TianxiUi.LoginPrompt(this.action, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
        }
    }
}
