/*
 * Emits four fixed InfoRow entries: the first and fourth are colored with
 * AppPalette.getVerdictJi(), the third with AppPalette.getRed(), and the second has no color.
 */
package com.telriza.app.screens;

public final class PeakContent implements I4.p_2 {
    public static final PeakContent INSTANCE = new PeakContent();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Uses the same gate as the other content singletons: if the low bits equal 2 and
        // composer.C() is true, only composer.e() is called and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            AppPalette.INSTANCE.getClass();
            ImportScreens.InfoRow("艮峰 · 42°", "贪狼 · 旺", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
            ImportScreens.InfoRow("巽峰 · 135°", "廉贞 · 平", null, composer, 438);
            ImportScreens.InfoRow("离峰 · 178°", "文曲", new N0.C_2(AppPalette.getRed()), composer, 438);
            ImportScreens.InfoRow("兑峰 · 270°", "武曲 · 旺", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
        }
        return u4.q_2.a;
    }
}
