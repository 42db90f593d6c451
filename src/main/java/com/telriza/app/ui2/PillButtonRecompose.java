/*
 * Repeats one of two calls that each take a single K4.a_2 content argument. kind chooses which
 * one.
 */
package com.telriza.app.ui2;

public final class PillButtonRecompose implements K4.p_2 {

    public final int kind;
    public final K4.a_2 C$content;
    public final int C$$changed;

    /**
     * The flags come first in this constructor, before kind and content.
     */
    public PillButtonRecompose(int changed, int kind, K4.a_2 content) {
        this.kind = kind;
        this.C$content = content;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        Integer num = (Integer) changedArg;
        // Kind 0 redraws HomeScreens.RtkStatusPill, and every other value redraws
        // AddBuildingDialogKt.addButton. Both branches set bit 1 of the saved flags and pass them
        // through I4.a_2.x.
        switch (this.kind) {
            case 0:
                num.intValue();
                int changedFlags = I4.a_2.x(this.C$$changed | 1);
                HomeScreens.RtkStatusPill(this.C$content, composer, changedFlags);
                return w4.q_2.a;
            default:
                num.intValue();
                int changedFlags2 = I4.a_2.x(this.C$$changed | 1);
                AddBuildingDialogKt.addButton(this.C$content, composer, changedFlags2);
                return w4.q_2.a;
        }
    }
}
