/*
 * Draws q0.B_2.b with the stored onDismiss action and ErrorDialogContent.lambda1 as its content,
 * unless the skip condition below holds.
 */
package com.telriza.app.ui2;

public final class DismissibleContentLambda implements K4.p_2 {
    final K4.a_2<w4.q_2> onDismiss;

    public DismissibleContentLambda(K4.a_2<w4.q_2> onDismiss) {
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // Skips when the low two bits of the second argument equal 2 and composer.B() is true, in
        // which case composer.e() runs instead. With flags 2 and B true nothing is drawn; with
        // flags 3 the dialog is always drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            K4.a_2<w4.q_2> dismiss = this.onDismiss;
            ErrorDialogContent.INSTANCE.getClass();
            q0.B_2.b(dismiss, null, false, null, null, null, null, null, null, ErrorDialogContent.lambda1, composer, 805306368, 510);
        }
        return w4.q_2.a;
    }
}
