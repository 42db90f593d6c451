/*
 * Draws a single fixed row through ImportScreenKt.InfoRow in the verdict color. Drawing is skipped
 * only when p1 & 3 equals 2 and composer.B() returns true.
 */
package com.telriza.app.ui2;

public final class MouthSection implements K4.p_2 {
    public static final MouthSection INSTANCE = new MouthSection();

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        // Skip recomposition when nothing changed and the composer allows it.
        if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            AppColors.INSTANCE.getClass();
            ImportScreenKt.InfoRow("坤口 · 225°", "武曲口", new M0.D_2(AppColors.getVerdictJi()), composer, 438);
        }
        return w4.q_2.a;
    }
}
