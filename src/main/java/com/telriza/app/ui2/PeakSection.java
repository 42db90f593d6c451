/*
 * Draws four fixed peak rows through ImportScreenKt.InfoRow. It uses the same skip test as the
 * other section renderers: the low two bits of p1 must equal 2 and composer.B() must be true.
 */
package com.telriza.app.ui2;

public final class PeakSection implements K4.p_2 {
    public static final PeakSection INSTANCE = new PeakSection();

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            AppColors.INSTANCE.getClass();
            ImportScreenKt.InfoRow("艮峰 · 42°", "贪狼 · 旺", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
            // This row passes null instead of a color. The other rows wrap either the verdict
            // color or red in M0.D_2.
            ImportScreenKt.InfoRow("巽峰 · 135°", "廉贞 · 平", null, composer, 438);
            ImportScreenKt.InfoRow("离峰 · 178°", "文曲", new M0.D_2(AppColors.getRed()), composer, 438);
            ImportScreenKt.InfoRow("兑峰 · 270°", "武曲 · 旺", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
        }
        return w4.q_2.a;
    }
}
