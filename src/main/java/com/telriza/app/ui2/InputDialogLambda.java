/*
 * Shows KeypadDialogContent, built from the text holder and the cancel and OK handlers, inside a
 * t0.x_2.a call. That call gives the value read through f1.u0_2.f_4 a new z1.c_2 for the content.
 */
package com.telriza.app.ui2;

public final class InputDialogLambda implements K4.p_2 {
    final t0.p0_2<String> textState;

    final K4.a_2<w4.q_2> onCancel;

    final K4.l_2<String, w4.q_2> onOk;

    public InputDialogLambda(t0.p0_2<String> textState, K4.a_2<w4.q_2> onCancel, K4.l_2<? super String, w4.q_2> onOk) {
        this.textState = textState;
        this.onCancel = onCancel;
        // The cast is unchecked; it only narrows the declared type, so any handler that accepts a
        // String fits.
        this.onOk = (K4.l_2<String, w4.q_2>) onOk;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // The skip rule: when the low two bits equal 2 and composer.B() is true, composer.e() runs
        // and no content is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            t0.q1_2 densityLocal = f1.u0_2.f_4;
            // The density is read from the current z1.b_2 so that only the second constructor
            // value changes.
            float density = ((z1.b_2) composer.L(densityLocal)).getDensity();
            // Keeps the current density but pins the font scale to 1.0 for the dialog content
            t0.x_2.a(densityLocal.b(new z1.c_2(density, 1.0F)), B0.b_2.b(352850302, new KeypadDialogContent(textState, onCancel, onOk), composer), composer, 56);
        }
        return w4.q_2.a;
    }
}
