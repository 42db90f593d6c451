/*
 * Draws the stored $tag string through q0.U1_2.b, with fixed null, zero and false values for every
 * other argument.
 */
package com.telriza.app.ui2;

public final class LabelComposable2 implements K4.p_2 {
    final String $tag;

    public LabelComposable2(String str) {
        this.$tag = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // When the low two bits of the second argument equal 2 and composer.B() returns true,
        // composer.e() is called and the text is not drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            q0.U1_2.b(this.$tag, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return w4.q_2.a;
    }
}
