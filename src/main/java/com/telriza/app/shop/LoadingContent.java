/*
 * Singleton content that shows the caption 加载中 ("loading").
 */
package com.telriza.app.shop;

public final class LoadingContent implements I4.p_2 {
    public static final LoadingContent INSTANCE = new LoadingContent();

    @Override
    public final Object i(Object composerValue, Object changed) {
        u0.k_2 composer = (u0.k_2) composerValue;
        // When the low two bits of changed equal 2 and composer.C() returns true, it calls
        // composer.e() instead of drawing the caption.
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            ShopStyles.ShopCaption(54, androidx.compose.foundation.layout.g_2.l(G0.j_2.a_2.a, 64), "加载中", composer);
        }
        return u4.q_2.a;
    }
}
