/*
 * Draws the given text through r0.x2_2.b with the AppPalette INK_2 colour and two values from
 * A1.u_2.o. The value for 13 goes in the size slot, and the value for 19 goes in a later slot.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AppPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    final String text;

    public TextLabelContent(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        // When changedArg & 3 equals 2 and composer.C() is true, only composer.e() runs and the
        // text is not drawn.
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        }

        else {
            long fontSize = A1.u_2.o(13);
            AppPalette.INSTANCE.getClass();
            long color = AppPalette.getINK_2();
            long lineHeight = A1.u_2.o(19);
            r0.x2_2.b(this.text, null, color, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
        }

        return Unit.INSTANCE;
    }
}
