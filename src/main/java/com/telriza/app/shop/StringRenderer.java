/*
 * Draws a single text with one of three composables chosen by kind. Kind 0 gives MessageText, kind
 * 1 gives HintText, and any other value gives SectionLabel.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.TianxiScreenKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class StringRenderer implements I4.p_2 {
    public final int kind;
    public final String text;
    public final int changedFlags;

    public StringRenderer(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        int updatedFlags;
        u0.k_2 composer = (u0.k_2) composerValue;
        ((Integer) changed).intValue();
        // The flags are computed once, with the lowest bit of changedFlags set through u0.p1_2.b,
        // and every branch uses them.
        updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        switch (this.kind) {
            case 0:
                ShopSearchScreenKt.MessageText(this.text, composer, updatedFlags);
                return u4.q_2.a;
            case 1:
                V4ScreensDHubKt.HintText(this.text, composer, updatedFlags);
                return u4.q_2.a;
            default:
                TianxiScreenKt.SectionLabel(this.text, composer, updatedFlags);
                return u4.q_2.a;
        }
    }
}
