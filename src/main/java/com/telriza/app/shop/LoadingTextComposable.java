/*
 * Draws a fixed caption through ShopStyles.ShopCaption, passing 54 and a modifier from
 * g_2.l(G0.j_2.a_2.a, 64), unless the skip test lets composer.e() run instead.
 */
package com.telriza.app.shop;

public final class LoadingTextComposable implements I4.p_2 {
    public static final LoadingTextComposable INSTANCE = new LoadingTextComposable();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            ShopStyles.ShopCaption(54, androidx.compose.foundation.layout.g_2.l(G0.j_2.a_2.a, 64), "\u52a0\u8f7d\u4e2d", composer);
        }
        return u4.q_2.a;
    }
}
