/*
 * Replays one of two composable calls, chosen by variant, which each constructor fixes. The
 * constructor that takes a value callback sets variant 0, and i then calls
 * AlignScreenKt.ActionButtons. The title/subtitle constructor sets variant 1, and i then calls
 * HomeScreenUi.TitleBar. The fields first, second and third hold different types in each variant,
 * so the casts in i only match the constructor that set variant.
 */
package com.telriza.app.screens;

public final class ComposeDispatchLambda implements I4.p_2 {
    public final int changed;
    public final I4.a_2 action;
    public final Object first;
    public final Object second;
    /**
     * Only the constructors set this, to 0 or 1. Every value other than 0 takes the TitleBar
     * branch in i.
     */
    public final int variant;
    public final Object third;
    public ComposeDispatchLambda(String title, String subtitle, G0.j_2 style, I4.a_2 onAction, int changed) {
        this.variant = 1;
        this.first = title;
        this.second = subtitle;
        this.third = style;
        this.action = onAction;
        this.changed = changed;
    }

    public ComposeDispatchLambda(I4.l_2 onValue, I4.a_2 onAction, I4.a_2 onSecondAction, I4.a_2 onThirdAction, int changed) {
        this.variant = 0;
        this.first = onValue;
        this.action = onAction;
        this.second = onSecondAction;
        this.third = onThirdAction;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                AlignScreenKt.ActionButtons((I4.l_2) this.first, this.action, (I4.a_2) this.second, (I4.a_2) this.third, (u0.k_2) obj, u0.p1_2.b(this.changed | 1));
                return u4.q_2.a;
            // The second argument of i is ignored in both branches. The changed bits are OR'd with
            // 1 and passed through u0.p1_2.b before the call.
            default:
                int flags = u0.p1_2.b(this.changed | 1);
                HomeScreenUi.TitleBar((String) this.first, (String) this.second, (G0.j_2) this.third, this.action, (u0.k_2) obj, flags);
                return u4.q_2.a;
        }
    }
}
