/*
 * Calls one composable function with stored arguments when i runs, chosen by variant: 0 calls
 * PaymentScreens.inputDialog, 1 calls RtkComposablesKt.infoRow, 2 calls
 * V4ScreensDHubKt.ShowRenameDialog, 3 calls DirectionScreenKt.ConfirmCancelButtons, and any other
 * value calls ComposeWidgets.showInfoDialog. The first argument of i is cast to t0.k_2 and
 * forwarded as the composer, and the second is only unboxed. Every variant passes the same flags
 * value, derived from changedFlags.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.DirectionScreenKt;
import com.telriza.app.ui2.RtkComposablesKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

// The fields hold different types depending on the variant.
public final class ComposableInvoker implements K4.p_2 {
    public final int variant;
    public final Object subject;
    public final Object actionOrText;
    public final Object callbackOrText;
    public final int changedFlags;

    public ComposableInvoker(Object subject, Object actionOrText, Object callbackOrText, int changedFlags, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.actionOrText = actionOrText;
        this.callbackOrText = callbackOrText;
        this.changedFlags = changedFlags;
    }

    /**
     * Always builds variant 4, the default branch. The text comes second and the action third
     * here, which matches the order showInfoDialog takes them.
     */
    public ComposableInvoker(String subject, String callbackOrText, K4.a_2 actionOrText, int changedFlags) {
        this.variant = 4;
        this.subject = subject;
        this.callbackOrText = callbackOrText;
        this.actionOrText = actionOrText;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object t1, Object t2) {
        int variant = this.variant;
        t0.k_2 composer = (t0.k_2) t1;
        Integer changed = (Integer) t2;
        switch (variant) {
            case 0x0: {
                changed.intValue();
                // Bit 0 is always set before I4.a_2.x is applied, so changedFlags 6 becomes 7 and
                // 7 stays 7.
                int flags = I4.a_2.x(this.changedFlags | 0x1);
                String subject = (String) this.subject;
                // inputDialog takes flags first and the subject String after the two callbacks,
                // unlike the other calls here.
                PaymentScreens.inputDialog(flags, (K4.a_2) this.actionOrText, (K4.l_2) this.callbackOrText, subject, composer);
                return w4.q_2.a;
            }
            case 0x1: {
                changed.intValue();
                int flags = I4.a_2.x(this.changedFlags | 0x1);
                RtkComposablesKt.infoRow((String) this.subject, (String) this.actionOrText, (String) this.callbackOrText, composer, flags);
                return w4.q_2.a;
            }
            case 0x2: {
                changed.intValue();
                int flags = I4.a_2.x(this.changedFlags | 0x1);
                V4ScreensDHubKt.ShowRenameDialog((BuildingDto) this.subject, (K4.a_2) this.actionOrText, (K4.l_2) this.callbackOrText, composer, flags);
                return w4.q_2.a;
            }
            case 0x3: {
                // getClass only dereferences the Integer, just as intValue does in the other
                // branches; a null second argument throws in either case.
                changed.getClass();
                int flags = I4.a_2.x(this.changedFlags | 0x1);
                DirectionScreenKt.ConfirmCancelButtons((String) this.subject, (K4.a_2) this.actionOrText, (K4.a_2) this.callbackOrText, composer, flags);
                return w4.q_2.a;
            }
            default: {
                changed.intValue();
                int flags = I4.a_2.x(this.changedFlags | 0x1);
                ComposeWidgets.showInfoDialog((String) this.subject, (String) this.callbackOrText, (K4.a_2) this.actionOrText, composer, flags);
                return w4.q_2.a;
            }
        }
    }
}
