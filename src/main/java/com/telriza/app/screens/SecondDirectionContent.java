/*
 * Emits two fixed InfoRow entries, the first tinted with AppPalette.getVerdictJi() and the second
 * with AppPalette.getRed(). When the low two bits of changedArg are 2 and composer.C() is true,
 * only composer.e() runs.
 */
package com.telriza.app.screens;

public final class SecondDirectionContent implements I4.p_2 {
    public static final SecondDirectionContent INSTANCE = new SecondDirectionContent();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            AppPalette.INSTANCE.getClass();
            ImportScreens.InfoRow("艮门 · 42°", "吉", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
            ImportScreens.InfoRow("巽门 · 135°", "凶", new N0.C_2(AppPalette.getRed()), composer, 438);
        }
        return u4.q_2.a;
    }
}
