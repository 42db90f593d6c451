/*
 * Composes a r0.A_2.c call with the stored dismiss callback first and
 * ComposableLambdas.dismissContent as its content, except when the low two bits of the change mask
 * equal 2 and composer.C() returns true, in which case it calls composer.e() and returns.
 */
package com.telriza.app.screens;

public final class DismissDialogContent implements I4.p_2 {
    final I4.a_2<u4.q_2> onDismiss;

    public DismissDialogContent(I4.a_2<u4.q_2> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object i(Object $composer, Object $changed) {
        u0.k_2 composer = (u0.k_2) $composer;
        if ((((Number) $changed).intValue() & 3) == 2 && composer.C()) {
            composer.e();
            return u4.q_2.a;
        }
        I4.a_2<u4.q_2> nullary = this.onDismiss;
        ComposableLambdas.INSTANCE.getClass();
        r0.A_2.c(nullary, null, false, null, null, null, null, null, null, ComposableLambdas.dismissContent, composer, 805306368, 510);
        return u4.q_2.a;
    }
}
