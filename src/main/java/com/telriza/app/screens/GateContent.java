/*
 * Emits one fixed InfoRow tinted with AppPalette.getVerdictJi(). When the low two bits of
 * changedArg equal 2 and composer.C() returns true, it calls only composer.e().
 */
package com.telriza.app.screens;

public final class GateContent implements I4.p_2 {
    public static final GateContent INSTANCE = new GateContent();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            AppPalette.INSTANCE.getClass();
            ImportScreens.InfoRow("坤口 · 225°", "武曲口", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
        }
        return u4.q_2.a;
    }
}
