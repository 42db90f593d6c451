/*
 * Renders one of three composables, chosen by kind, from a fixed text and action. The composer
 * argument arrives as an Object and is cast before the call.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class ButtonRenderer implements I4.p_2 {
    public final int kind;
    public final String text;
    public final I4.a_2 action;
    public final int changedFlags;

    public ButtonRenderer(String text, I4.a_2 action, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        u0.k_2 composer = (u0.k_2) composerValue;
        ((Integer) changed).intValue();
        // Kind 0 draws TopBarWithBack and kind 1 draws ActionButton. Any other value, negatives
        // included, falls through to RemarkField.
        switch (this.kind) {
            case 0:
                // Each branch sends changedFlags with its lowest bit set, run through u0.p1_2.b.
                // The changed argument is only cast to Integer, which throws if it is not one, and
                // its value is otherwise ignored.
                AddressScreensKt.TopBarWithBack(this.text, this.action, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            case 1:
                AlignScreenKt.ActionButton(this.text, this.action, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
            default:
                V4ScreensDHubKt.RemarkField(this.text, this.action, composer, u0.p1_2.b(this.changedFlags | 1));
                return u4.q_2.a;
        }
    }
}
