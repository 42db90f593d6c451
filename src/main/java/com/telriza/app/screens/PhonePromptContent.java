/*
 * Singleton content that passes a fixed label string, AppPalette.getInk4() and A1.u_2.o(14) to
 * r0.x2_2.b. It skips when the low two bits equal 2 and composer.C() is true.
 */
package com.telriza.app.screens;

public final class PhonePromptContent implements I4.p_2 {
    public static final PhonePromptContent INSTANCE = new PhonePromptContent();

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            long sp = A1.u_2.o(14);
            r0.x2_2.b("接收人手机号", null, AppPalette.getInk4(), sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
