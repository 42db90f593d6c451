/*
 * Forwards the stored name, the nullable count and the click callback to
 * ShopProductViewsKt.NameRow on every invoke. flags, with its low bit set via I4.a_2.x, and
 * defaultFlags fill the last two arguments.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductNameRow implements Function2<Composer, Integer, Unit> {
    public final String name;
    public final Integer count;
    public final Function0<Unit> onClick;
    public final int flags;
    public final int defaultFlags;

    public ProductNameRow(
            String str,
            Integer num,
            Function0<Unit> function0,
            int i,
            int i2) {
        this.name = str;
        count = num;
        onClick = function0;
        flags = i;
        defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The incoming Integer is ignored; only the captured flags feed this value. For example,
        // flags 2 becomes I4.a_2.x(3).
        int changed = I4.a_2.x(flags | 1);
        Function0<Unit> click = onClick;
        // defaultFlags is passed through as given, without the low-bit change applied to flags.
        int defaults = defaultFlags;
        ShopProductViewsKt.NameRow(
                name, count, click, composer2, changed, defaults);
        return Unit.INSTANCE;
    }
}
