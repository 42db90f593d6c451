/*
 * Restarts one of three parameterless composables. Unlike the dispatchers that carry values, it
 * passes the flags first and the composer second.
 */
package com.telriza.app.onboarding;

import I4.p_2;
import com.telriza.app.screens.MagDeclinationKt;
import com.telriza.app.screens.ScreensKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for composables without parameters.
public final class ComposeDispatchD implements p_2 {

    public final int kind;

    public final int changedBits;

    public ComposeDispatchD(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        int kind = this.kind;
        k_2 composer = (k_2) a0;
        // Cast once here. Each branch then dereferences it, so a null second argument throws
        // NullPointerException whichever branch is taken.
        Integer boxedInt = (Integer) a1;
        switch (kind) {
            case 0: {
                boxedInt.intValue();
                OnboardingHubScreenKt.SvipBenefitsPanel(p1_2.b(changedBits | 1), composer);
                return q_2.a;
            }
            case 1: {
                boxedInt.getClass();
                MagDeclinationKt.sectionTitle(p1_2.b(changedBits | 1), composer);
                return q_2.a;
            }
            // Any kind other than 0 or 1 shows the account screen.
            default: {
                boxedInt.intValue();
                ScreensKt.accountScreen(p1_2.b(changedBits | 1), composer);
                return q_2.a;
            }
        }
    }
}
