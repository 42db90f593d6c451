/*
 * Singleton callback that draws the fixed label 查看隐私政策 in the ink colour, using the same r0.x2_2.b
 * arguments as the other guide labels.
 */
package com.telriza.app.screens;

public final class PrivacyPolicyContent implements I4.p_2 {

    public static final PrivacyPolicyContent INSTANCE = new PrivacyPolicyContent();

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        // Drawing is skipped, and only composer.e() runs, when the low two bits of the argument
        // equal 2 and composer.C() is true.
        if (((((Number) p1).intValue() & 3) == 2) && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b("查看隐私政策", null, AppPalette.getInk(), A1.u_2.o(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
