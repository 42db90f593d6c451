/*
 * Draws a fixed carrier name in the muted text colour, at a font size built by E2.p_2.r(13). The
 * single INSTANCE is shared through ShopShippingComposables.lambda_2.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AppColors;

public final class ShopShippingComposables$CarrierLabel implements K4.p_2 {
    public static final ShopShippingComposables$CarrierLabel INSTANCE = new ShopShippingComposables$CarrierLabel();

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        // Skip recomposition when nothing changed
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            long fontSize = E2.p_2.r(13);
            // Only the text, colour and font size are set; the other arguments are null, 0, 0L or
            // false, and the trailing three ints are passed as given.
            q0.U1_2.b("顺丰速运", null, AppColors.textMuted(), fontSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058);
        }
        return w4.q_2.a;
    }
}
