/*
 * Supplies slot content that passes the stored dismiss callback, together with
 * DialogLambdas.dismissButton, to r0.A_2.c.
 */
package com.telriza.app.screens;

public final class DismissDialogComposable implements I4.p_2 {
    final I4.a_2<u4.q_2> onDismiss;

    public DismissDialogComposable(I4.a_2<u4.q_2> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        // When the low two bits of the second argument equal 2 and composer.C() returns true,
        // composer.e() runs and r0.A_2.c is skipped.
        if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            I4.a_2<u4.q_2> dismiss = onDismiss;
            DialogLambdas.INSTANCE.getClass();
            r0.A_2.c(dismiss, null, false, null, null, null, null, null, null, DialogLambdas.dismissButton, composer, 805306368, 510);
        }
        return u4.q_2.a;
    }
}
