/*
 * Stateless singleton whose i either skips or builds one element. When skipping does not apply, it
 * chains layout modifier calls, adds AppPalette.getHair2() through
 * androidx.compose.foundation.a_2.b, and passes the result to d0.k_2.a.
 */
package com.telriza.app.screens;

public final class PreviewContent implements I4.p_2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            G0.j_2 modifier = A1.q_2.e(androidx.compose.foundation.layout.g_2.m(androidx.compose.foundation.layout.f_2.j(G0.j_2.a_2.a,
                    0.0F, 10, 0.0F, 0.0F, 13), 42, 5), j0.f_2.b(3));
            AppPalette.INSTANCE.getClass();
            d0.k_2.a(androidx.compose.foundation.a_2.b(modifier, AppPalette.getHair2(), N0.X_2.a), composer, 0);
        }
        return u4.q_2.a;
    }
}
