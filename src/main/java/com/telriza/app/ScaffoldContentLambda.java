/*
 * Passes MainContentLambda, built for the same activity, as the content of a B1_2.a call, unless
 * the skip check below holds.
 */
package com.telriza.app;

import q0.B1_2;

public final class ScaffoldContentLambda implements K4.p_2 {
    final MainActivity activity;

    public ScaffoldContentLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // Second argument low bits equal to 2 plus composer.B() true means only composer.e() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            B1_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, B0.b_2.b(1924121, new MainContentLambda(this.activity), composer), composer, 12582912, 127);
        }
        return w4.q_2.a;
    }
}
