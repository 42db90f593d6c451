/*
 * Draws the "查询中" hint through ShopStyles.LoadingHint, or skips the group when Compose permits; it
 * matches the loading variant except for the text.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QueryingComposableContent implements Function2<Composer, Integer, Unit> {
    public static final QueryingComposableContent INSTANCE = new QueryingComposableContent();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // The group is skipped only if (num & 3) equals 2 and the composer is skipping. For
        // example, num 2 with skipping true skips, while num 0 always draws.
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            ShopStyles.LoadingHint(54, androidx.compose.foundation.layout.i_2.l(F0.j_2.a_2.a, 64), "查询中", composer2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
