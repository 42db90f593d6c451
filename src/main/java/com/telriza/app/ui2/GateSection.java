/*
 * Draws two fixed gate rows through ImportScreenKt.InfoRow, or skips them when the low two bits of
 * p1 equal 2 and composer.B() is true.
 */
package com.telriza.app.ui2;

public final class GateSection implements K4.p_2 {
    public static final GateSection INSTANCE = new GateSection();

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            AppColors.INSTANCE.getClass();
            ImportScreenKt.InfoRow("艮门 · 42°", "吉", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
            // This row takes AppColors.getRed, while the row above takes the verdict color.
            ImportScreenKt.InfoRow("巽门 · 135°", "凶", new M0.D_2(AppColors.getRed()), composer, 438);
        }
        return w4.q_2.a;
    }
}
