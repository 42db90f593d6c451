/*
 * Renders one text with one of three composables chosen by variant. The stored flags are forwarded
 * with their lowest bit set, through u0.p1_2.b; the changed argument is cast and ignored.
 */
package com.telriza.app.screens;

public final class TextDispatcher implements I4.p_2 {

    public final int variant;
    public final String text;
    public final int flags;



    public TextDispatcher(String text, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (variant) {
            // Variant 0 renders a selection row, and variant 1 renders the water tag.
            case 0:
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                AlignScreenKt.SelectionRow(text, composer, updatedFlags);
                return u4.q_2.a;
            case 1:
                u0.k_2 composer2 = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags2 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.ShowWaterTag(text, composer2, updatedFlags2);
                return u4.q_2.a;
            // Every variant other than 0 and 1 falls through to FortuneTag.
            default:
                u0.k_2 composer3 = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags3 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.FortuneTag(text, composer3, updatedFlags3);
                return u4.q_2.a;
        }
    }
}
