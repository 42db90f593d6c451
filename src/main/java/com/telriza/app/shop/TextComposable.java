/*
 * Emits the stored text in AppColors.getInk2 color through q0.U1_2.b, with size E2.p_2.r(13) and
 * line height E2.p_2.r(19).
 */
package com.telriza.app.shop;

public final class TextComposable implements K4.p_2 {
    final String $text;

    public TextComposable(String text) {
        this.$text = text;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        // If the second argument's low two bits equal 2 and composer.B() is true, composer.e() is
        // called and the text is not emitted.
        if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            long fontSize = E2.p_2.r(13);
            long color = com.telriza.app.ui2.AppColors.getInk2();
            long lineHeight = E2.p_2.r(19);
            q0.U1_2.b(this.$text, null, color, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3456, 6, 130034);
        }
        return w4.q_2.a;
    }
}
