/*
 * Holds one shared lambda object that draws a fixed sample text coloured with
 * AppPalette.getInk4(); it is created once, when the class initialises.
 */
package com.telriza.app.screens;

import C0.a_2;
import I4.p_2;
import r0.x2_2;
import u0.k_2;
import u4.q_2;

public final class ComposableSingletons2 {
    public static final ComposableSingletons2 INSTANCE = new ComposableSingletons2();
    /**
     * Static and not final, so any code may replace the C0.a_2 that wraps TextPreviewContent.
     */
    public static p_2<k_2, Integer, q_2> lambda_1 = new a_2(-1668683739, TextPreviewContent.INSTANCE, false);

    public static final class TextPreviewContent implements p_2 {
        public static final TextPreviewContent INSTANCE = new TextPreviewContent();

        @Override
        public final Object i(Object obj, Object obj2) {
            k_2 composer = (k_2) obj;
            // The text is skipped only when the low two bits of the second argument equal 2 and
            // composer.C() returns true, in which case composer.e() runs instead; for example, 6 &
            // 3 is 2, so C() is consulted, while 1 & 3 is 1, so the text is drawn.
            if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
                x2_2.b("如 1984", null, AppPalette.getInk4(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 390, 0, 131066);
            } else {
                composer.e();
            }
            return q_2.a;
        }
    }
}
