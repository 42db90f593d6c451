/*
 * A two-argument callback that passes its stored size and two colours to
 * CustomerServiceScreenKt.Divider. It uses changedArg only for its Integer cast.
 */
package com.telriza.app.shop;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopFrameContent implements Function2 {
    public final float size;
    public final long color;
    public final long otherColor;
    public final int changedFlags;

    public ShopFrameContent(float size, long color, long otherColor, int changedFlags) {
        this.size = size;
        this.color = color;
        this.otherColor = otherColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).getClass();
        int flags = this.changedFlags;
        // Bit 0 of changedFlags is forced on before the call to u0.p1_2.b; for example, 0 becomes
        // 1 and 4 becomes 5.
        int changed = u0.p1_2.b(flags | 1);
        long firstColor = this.color;
        long secondColor = this.otherColor;
        CustomerServiceScreenKt.Divider(this.size, firstColor, secondColor, composer, changed);
        return Unit.INSTANCE;
    }
}
