/*
 * Singleton callback that draws the fixed label 使用说明 in the ink colour, with the same arguments as
 * the other guide labels.
 */
package com.telriza.app.screens;

public final class UsageGuideContent implements I4.p_2 {

    public static final UsageGuideContent INSTANCE = new UsageGuideContent();

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        // When the low two bits of the argument are 2 and composer.C() returns true, only
        // composer.e() runs. Values 2, 6 and 10 all meet the bit test.
        if (((((Number) p1).intValue() & 3) == 2) && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b("使用说明", null, AppPalette.getInk(), A1.u_2.o(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
