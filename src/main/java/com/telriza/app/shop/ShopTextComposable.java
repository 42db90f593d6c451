/*
 * Replays one of two text calls, chosen by which constructor was used: modifier-then-text sets
 * index 0 for ShopStyles.ShopCaption, and text-then-modifier sets index 1 for
 * MeasureScreensKt.KeypadKey.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.MeasureScreensKt;

public final class ShopTextComposable implements I4.p_2 {

    public final int index;
    public final G0.j_2 modifier;
    public final String text;
    public final int changed;

    public ShopTextComposable(G0.j_2 modifier, String text, int changed) {
        this.index = 0;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
    }

    /**
     * Takes the same three values as the other constructor in a different order, so swapping
     * argument order at a call site changes which call is made.
     */
    public ShopTextComposable(String text, G0.j_2 modifier, int changed) {
        this.index = 1;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).getClass();
                // Example: changed 2 becomes 3 after the OR, then passes through u0.p1_2.b as the
                // first argument.
                int firstChanged = u0.p1_2.b(changed | 1);
                ShopStyles.ShopCaption(firstChanged, modifier, text, composer);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).intValue();
                int firstChanged = u0.p1_2.b(changed | 1);
                String text = this.text;
                MeasureScreensKt.KeypadKey(firstChanged, modifier, text, composer);
                return u4.q_2.a;
            }
        }
    }
}
