/*
 * Draws a LoadingIndicator with the loading label and the modifier that i_2.l builds from
 * F0.j_2.a_2.a and 64. INSTANCE is the single shared object.
 */
package com.telriza.app.shop;

public final class ShopLoadingComposables$Loading implements K4.p_2 {
    public static final ShopLoadingComposables$Loading INSTANCE = new ShopLoadingComposables$Loading();

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        // Skip recomposition when nothing changed
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            ShopLoadingKt.LoadingIndicator(54, androidx.compose.foundation.layout.i_2.l(F0.j_2.a_2.a, 64), "加载中",
                    composer);
        }
        return w4.q_2.a;
    }
}
