/*
 * Draws the "加载中" hint through ShopStyles.LoadingHint, or skips the group when the Compose runtime
 * allows it; a single stateless INSTANCE serves every caller.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingComposableContent implements Function2<Composer, Integer, Unit> {
    public static final LoadingComposableContent INSTANCE = new LoadingComposableContent();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // Skips only when the low two bits of num equal 2 and the composer reports skipping. For
        // example, num 2 with skipping false, or num 3, still draws.
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            ShopStyles.LoadingHint(54, androidx.compose.foundation.layout.i_2.l(F0.j_2.a_2.a, 64), "加载中", composer2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
