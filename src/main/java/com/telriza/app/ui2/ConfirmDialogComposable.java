/*
 * Draws a button through q0.B_2.b. Its onClick is a HeadingAction built over the callback and the
 * two string states, and that HeadingAction is cached in the composer between calls.
 */
package com.telriza.app.ui2;

public final class ConfirmDialogComposable implements K4.p_2 {
    final K4.l_2<Double, w4.q_2> $callback;
    final t0.p0_2<String> $allow$delegate;
    final t0.p0_2<String> text;

    /**
     * textState ends up in $allow$delegate and errorState in text, so the field names do not
     * follow the parameter names.
     */
    public ConfirmDialogComposable(K4.l_2<? super Double, w4.q_2> onConfirm, t0.p0_2<String> textState, t0.p0_2<String> errorState) {
        this.$callback = (K4.l_2<Double, w4.q_2>) onConfirm;
        this.$allow$delegate = textState;
        this.text = errorState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // When the low two bits equal 2 and composer.B() returns true, composer.e() is called and
        // no button is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            composer.K(1665203936);
            boolean enabled = composer.J(this.$callback);
            K4.l_2<Double, w4.q_2> callback = this.$callback;
            t0.p0_2<String> allowed = this.$allow$delegate;
            t0.p0_2<String> mutableState = this.text;
            Object obj3 = composer.h();
            // A new HeadingAction is built and stored with composer.z when composer.J reports true
            // for the callback or when the slot holds t0.k_2.a_2.a. Otherwise the instance
            // returned by h() is reused.
            if (enabled || obj3 == t0.k_2.a_2.a) {
                obj3 = new HeadingAction(callback, allowed, mutableState);
                composer.z(obj3);
            }
            K4.a_2 onClick = (K4.a_2) obj3;
            // Keep this call paired with the composer.K call above, since the cached lookup sits
            // between the two.
            composer.x();
            DialogLambdas.INSTANCE.getClass();
            q0.B_2.b(onClick, null, false, null, null, null, null, null, null, DialogLambdas.ButtonLambda, composer, 805306368, 510);
        }
        return w4.q_2.a;
    }
}
