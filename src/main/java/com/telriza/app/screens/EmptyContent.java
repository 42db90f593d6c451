package com.telriza.app.screens;

/**
 * Draws nothing. In the skip case it only calls composer.e() before returning.
 */
public final class EmptyContent implements I4.p_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        }
        return u4.q_2.a;
    }
}
