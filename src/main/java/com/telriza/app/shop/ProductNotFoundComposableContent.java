/*
 * Draws the "商品不存在或已下架" text with q0.U1_2.b in the secondary text color from AppColors, or skips
 * the group when the Compose runtime allows it.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductNotFoundComposableContent implements Function2<Composer, Integer, Unit> {
    public static final ProductNotFoundComposableContent INSTANCE = new ProductNotFoundComposableContent();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // The draw is skipped only if (num & 3) equals 2 and the composer reports skipping. For
        // example, num 3 always draws.
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            AppColors.INSTANCE.getClass();
            // AppColors.getSecondaryText() is the third argument and E2.p_2.r(15) the fourth.
            // Every other argument is a fixed literal, including 3462 and 131058 near the end.
            q0.U1_2.b("商品不存在或已下架", null, AppColors.getSecondaryText(), E2.p_2.r(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3462, 0, 131058);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
