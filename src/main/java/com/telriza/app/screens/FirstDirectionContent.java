/*
 * Emits three fixed ImportScreens.InfoRow entries: the first has no color and the other two are
 * tinted with AppPalette.getVerdictJi(). The check below can call composer.e() instead.
 */
package com.telriza.app.screens;

public final class FirstDirectionContent implements I4.p_2 {
    public static final FirstDirectionContent INSTANCE = new FirstDirectionContent();

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // When the low two bits of changedArg equal 2 (6 & 3 = 2) and composer.C() is true, only
        // composer.e() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            ImportScreens.InfoRow("入首方位", "艮龙 · 42°", null, composer, 438);
            AppPalette.INSTANCE.getClass();
            ImportScreens.InfoRow("纳音 · 三合", "巨门 · 旺", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
            ImportScreens.InfoRow("评龙", "真龙 · 主贵", new N0.C_2(AppPalette.getVerdictJi()), composer, 438);
        }
        return u4.q_2.a;
    }
}
