/*
 * Renders a q0.B_2.b element that runs the stored dismiss callback, with
 * TextButtonLambdas.lambda_5 as its content.
 */
package com.telriza.app.ui2;

public final class DismissComposable2 implements K4.p_2 {
    final K4.a_2<w4.q_2> $onDismiss;

    public DismissComposable2(K4.a_2<w4.q_2> function0) {
        this.$onDismiss = function0;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // When the low two bits of obj2 are 2 and composer.B() is true, only composer.e() runs and
        // no element is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            K4.a_2<w4.q_2> lambda = this.$onDismiss;
            q0.B_2.b(lambda, null, false, null, null, null, null, null, null, TextButtonLambdas.lambda_5, composer, 805306368, 510);
        }
        return w4.q_2.a;
    }

}
