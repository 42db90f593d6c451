/*
 * Re-invokes ShopProductViewsKt.ProductBottomBar with the modifier, callbacks and ints captured at
 * construction. The Integer given to invoke is ignored, and the composer passed in is handed
 * straight through.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopScreenRunner implements Function2<Composer, Integer, Unit> {
    public final F0.j_2 modifier;
    public final Function0<Unit> onAction;
    public final int flags;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onDelete;
    public final int changedBits;

    /**
     * Argument order matters: i becomes the third ProductBottomBar argument unchanged, while i2
     * alone feeds the changed value computed in invoke.
     */
    public ShopScreenRunner(F0.j_2 modifier_, Function0<Unit> function0, int i,
            Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04,
            int i2) {
        this.modifier = modifier_;
        onAction = function0;
        flags = i;
        onRetry = function02;
        onEdit = function03;
        onDelete = function04;
        changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Only changedBits gets its low bit set; flags is forwarded untouched. For example,
        // changedBits 0 yields I4.a_2.x(1), and changedBits 6 yields I4.a_2.x(7).
        int changed = I4.a_2.x(changedBits | 1);
        ShopProductViewsKt.ProductBottomBar(
                modifier,
                onAction,
                flags,
                onRetry,
                onEdit,
                onDelete,
                composer2,
                changed);
        return Unit.INSTANCE;
    }
}
