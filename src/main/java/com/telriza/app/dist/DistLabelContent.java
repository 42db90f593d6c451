/*
 * Holds one label string and, on each composition call, passes it through
 * PercentFormatter.displayText and draws it with U1_2.b.
 */
package com.telriza.app.dist;

import q0.U1_2;

/**
 * Text content for a label string at size 14.
 */
public final class DistLabelContent implements K4.p_2 {
    final String text;

    public DistLabelContent(String str) {
        this.text = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.B()
        // returns true; for example 6 & 3 = 2 can skip, while 3 & 3 = 3 always draws.
        if ((iIntValue & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            U1_2.b(PercentFormatter.displayText(this.text), null, 0L, E2.p_2.r(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        }
        return w4.q_2.a;
    }
}
