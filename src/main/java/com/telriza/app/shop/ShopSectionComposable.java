/*
 * Renders a call with a title and action captured at construction, with index 0 choosing
 * OrderComponentsKt.showOutlinedButton and anything else choosing MagDeclinationKt.textButton.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.MagDeclinationKt;

public final class ShopSectionComposable implements I4.p_2 {

    /**
     * Passed in by the caller; any nonzero value, negatives included, selects textButton.
     */
    public final int index;
    public final String title;
    public final I4.a_2 action;
    public final int changed;

    public ShopSectionComposable(String title, I4.a_2 action, int changed, int index) {
        this.index = index;
        this.title = title;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).intValue();
                // changed is ORed with 1 before u0.p1_2.b in both branches, so 8 becomes 9; the
                // value of changedArg is unused.
                int firstChanged = u0.p1_2.b(changed | 1);
                OrderComponentsKt.showOutlinedButton(title, action, composer, firstChanged);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).intValue();
                int firstChanged = u0.p1_2.b(changed | 1);
                MagDeclinationKt.textButton(title, action, composer, firstChanged);
                return u4.q_2.a;
            }
        }
    }
}
