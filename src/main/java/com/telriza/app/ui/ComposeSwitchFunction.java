/*
 * Feeds a stored flag and target into one of two renderers by kind. Kind 0 casts target to B0.a_2
 * for ToastHelper.showPanel; other kinds cast it to K4.a_2 for drawCollectSection. The target must
 * match the kind chosen by the caller, or the cast fails.
 */
package com.telriza.app.ui;

import com.telriza.app.ui2.AzimuthScreenPanels;

public final class ComposeSwitchFunction implements K4.p_2 {
    public final int kind;
    public final boolean enabled;
    public final w4.c_2 target;
    public final int changed;

    public ComposeSwitchFunction(boolean enabled, w4.c_2 target, int changed, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                ToastHelper.showPanel(this.enabled, (B0.a_2) this.target, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                AzimuthScreenPanels.drawCollectSection(this.enabled, (K4.a_2) this.target, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
        }
    }
}
