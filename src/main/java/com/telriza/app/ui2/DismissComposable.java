/*
 * On i, either calls composer.e() or calls q0.B_2.b with the stored dismiss callback and
 * ComposableSingletons2.lambda_9.
 */
package com.telriza.app.ui2;

public final class DismissComposable implements K4.p_2 {
    final K4.a_2<w4.q_2> $onDismiss;

    public DismissComposable(K4.a_2<w4.q_2> onDismiss) {
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // e() is taken only when the second argument's low two bits equal 2 and composer.B() is
        // true. Any other value, for example 3, makes the q0.B_2.b call with the fixed ints
        // 805306368 and 510.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            K4.a_2<w4.q_2> onDismiss = this.$onDismiss;
            ComposableSingletons2.INSTANCE.getClass();
            q0.B_2.b(onDismiss, null, false, null, null, null, null, null, null, ComposableSingletons2.lambda_9, composer, 805306368, 510);
        }
        return w4.q_2.a;
    }
}
