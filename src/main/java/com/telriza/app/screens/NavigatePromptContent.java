/*
 * Singleton content that passes one fixed prompt string to r0.x2_2.b with A1.u_2.o(17) and
 * text.font.B_2.h. It skips when the low two bits equal 2 and composer.C() is true.
 */
package com.telriza.app.screens;

public final class NavigatePromptContent implements I4.p_2 {
    public static final NavigatePromptContent INSTANCE = new NavigatePromptContent();

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b("导航到哪个点?", null, 0L, A1.u_2.o(17), null, text.font.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
        }
        return u4.q_2.a;
    }
}
