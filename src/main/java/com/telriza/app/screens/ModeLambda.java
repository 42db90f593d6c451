/*
 * Captures one action and a changed value. On i it passes the action and the composer argument to
 * a screen function chosen by kind: SearchBar for 0, DiskSettingsPage for 1, and ThresholdPicker
 * for 2 or any other value. Each branch computes its flags as u0.p1_2.b of changed with bit 0 set.
 */
package com.telriza.app.screens;

public final class ModeLambda implements I4.p_2 {
    public final int kind;
    public final I4.a_2 action;
    public final int changed;

    public ModeLambda(int changed, int kind, I4.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                int flags = u0.p1_2.b(this.changed | 1);
                DiscoverScreensKt.SearchBar(this.action, composer, flags);
                return u4.q_2.a;
            case 1:
                int flags2 = u0.p1_2.b(this.changed | 1);
                AboutPage.DiskSettingsPage(this.action, composer, flags2);
                return u4.q_2.a;
            default:
                int flags3 = u0.p1_2.b(this.changed | 1);
                AboutPage.ThresholdPicker(this.action, composer, flags3);
                return u4.q_2.a;
        }
    }
}
