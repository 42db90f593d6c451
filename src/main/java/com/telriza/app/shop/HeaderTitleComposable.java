/*
 * Draws one fixed text through r0.x2_2.b in AppPalette's ink3 colour, at a size made by
 * A1.u_2.o(13), or calls composer.e() instead when the skip test passes.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AppPalette;

public final class HeaderTitleComposable implements I4.p_2 {
    public static final HeaderTitleComposable INSTANCE = new HeaderTitleComposable();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            long fontSize = A1.u_2.o(13);
            AppPalette.INSTANCE.getClass();
            r0.x2_2.b("\u987a\u4e30\u901f\u8fd0", null, AppPalette.getInk3(), fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
