/*
 * Stateless singleton callback that draws one fixed label, 校准指南针, in the ink colour through
 * r0.x2_2.b.
 */
package com.telriza.app.screens;

public final class CalibrationGuideContent implements I4.p_2 {

    public static final CalibrationGuideContent INSTANCE = new CalibrationGuideContent();

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        // When the low two bits of the argument equal 2 (for example 6 & 3 = 2) and composer.C()
        // is true, only composer.e() runs and no text is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b("校准指南针", null, AppPalette.getInk(), A1.u_2.o(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
        }
        return u4.q_2.a;
    }
}
