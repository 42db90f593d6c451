/*
 * Routes one two-argument call to one of five composable functions chosen by kind. It passes the
 * stored target cast to that function's parameter type, the composer cast from the first argument,
 * and I4.a_2.x of changed with its lowest bit set. Kinds 0 to 3 go to DeliveryMethodSection,
 * ActionRow, BenefitTiers and LessonCard, and any other kind goes to SplashContent.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.MemberCatalog;
import com.telriza.app.ui2.SplashScreen;

public final class ComposeDispatchLambda implements K4.p_2 {
    // Selects which composable this instance renders
    public final int kind;
    /**
     * Must have the type its kind casts it to, or i throws ClassCastException; for example kind 1
     * needs a K4.a_2 and kind 3 a PaipanDlrChart.
     */
    public final Object target;
    public final int changed;

    public ComposeDispatchLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        // The second argument must be a non-null Integer, since the cast and the later getClass or
        // intValue call throw otherwise; its value is never used.
        Integer integer = (Integer) o1;
        switch (kindValue) {
            case 0: {
                integer.getClass();
                // changed 6 becomes 7 before it reaches I4.a_2.x, while an odd changed such as 5
                // passes through as 5.
                int x = I4.a_2.x(changed | 1);
                OrderConfirmScreenKt.DeliveryMethodSection((K4.p_2) this.target, composer, x);
                break;
            }
            case 1: {
                integer.intValue();
                int x = I4.a_2.x(changed | 1);
                DestinyScreensKt.ActionRow((K4.a_2) this.target, composer, x);
                break;
            }
            case 2: {
                integer.intValue();
                int x = I4.a_2.x(changed | 1);
                MemberCatalog.BenefitTiers((com.telriza.app.member.MemberInfo2) this.target, composer, x);
                break;
            }
            case 3: {
                integer.intValue();
                int x = I4.a_2.x(changed | 1);
                AlmanacInfoKt.LessonCard((com.telriza.app.luopanapi.PaipanDlrChart) this.target, composer, x);
                break;
            }
            default: {
                integer.getClass();
                int x = I4.a_2.x(changed | 1);
                SplashScreen.SplashContent((F0.j_2) this.target, composer, x);
                break;
            }
        }
        return w4.q_2.a;
    }
}
