/*
 * Draws three fixed information rows through ImportScreenKt.InfoRow. It draws nothing when the
 * change bits and the composer allow a skip; the row text never varies.
 */
package com.telriza.app.ui2;

public final class EntranceSection implements K4.p_2 {
    public static final EntranceSection INSTANCE = new EntranceSection();

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            // This first row passes null for the color, while the next two wrap the verdict color
            // in M0.D_2.
            ImportScreenKt.InfoRow("入首方位", "艮龙 · 42°", null, composer, 438);
            AppColors.INSTANCE.getClass();
            ImportScreenKt.InfoRow("纳音 · 三合", "巨门 · 旺", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
            ImportScreenKt.InfoRow("评龙", "真龙 · 主贵", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
        }
        return w4.q_2.a;
    }
}
