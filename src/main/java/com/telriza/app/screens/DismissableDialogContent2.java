/*
 * Passes onDismiss and ComposableSingletons4a.dismissLabel to r0.A_2.c. This is the same call
 * shape ConfirmInputContent uses, but the callback goes straight through instead of through a
 * remembered handler.
 */
package com.telriza.app.screens;

public final class DismissableDialogContent2 implements I4.p_2 {
    final I4.a_2<u4.q_2> onDismiss;

    public DismissableDialogContent2(I4.a_2<u4.q_2> function0) {
        this.onDismiss = function0;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        // Only composer.e() runs when the low two bits equal 2 and composer.C() is true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            I4.a_2<u4.q_2> function0 = this.onDismiss;
            ComposableSingletons4a.INSTANCE.getClass();
            r0.A_2.c(function0, null, false, null, null, null, null, null, null, ComposableSingletons4a.dismissLabel, composer, 805306368, 510);
        }
        return u4.q_2.a;
    }
}
