/*
 * Draws a fixed Chinese notice saying the product does not exist or has been taken down, and
 * serves as the body that ShopComposables2.lambda_1 wraps, through one shared INSTANCE.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AppPalette;

public final class ProductMissingContent
        implements I4.p_2 {

    public static final ProductMissingContent INSTANCE = new ProductMissingContent();

    @Override
    public Object i(Object composerArg, Object changed) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Skip recomposition when nothing has changed
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b("商品不存在或已下架", null, AppPalette.getInk(), A1.u_2.o(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
