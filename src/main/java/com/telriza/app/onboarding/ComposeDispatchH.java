/*
 * Restarts one of two composables that take one value and two callbacks. Each constructor fixes
 * kind: 0 for the member status card built from a String, 1 for the degree dialog built from a
 * Double. second is declared as c_2 and holds an a_2 for kind 0 or an l_2 for kind 1. Each branch
 * casts it back to that type.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import I4.l_2;
import I4.p_2;
import com.telriza.app.screens.AlignScreenKt;
import u0.k_2;
import u0.p1_2;
import u4.c_2;
import u4.q_2;

// Recomposition callback for composables taking a value and two callbacks.
public final class ComposeDispatchH implements p_2 {

    public final int kind;

    public final c_2 second;
    public final Object first;
    public final a_2 callback;
    public final int changedBits;

    /**
     * Kind 0: the String and the two actions for MemberStatusCard.
     */
    public ComposeDispatchH(String first, a_2 callback, a_2 second, int changedBits) {
        this.kind = 0;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Kind 1: the Double degree, the l_2 second and the a_2 callback for showDegreeDialog.
     */
    public ComposeDispatchH(Double first, l_2 second, a_2 callback, int changedBits) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        int kind = this.kind;
        k_2 composer = (k_2) a0;
        ((Integer) a1).intValue();
        switch (kind) {
            case 0: {
                int updatedFlags = p1_2.b(changedBits | 1);
                // Here the callback comes before second, which is cast back to a_2.
                OnboardingHubScreenKt.MemberStatusCard((String) first, callback, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
            default: {
                int updatedFlags = p1_2.b(changedBits | 1);
                AlignScreenKt.showDegreeDialog((Double) first, (l_2) second, callback, composer, updatedFlags);
                return q_2.a;
            }
        }
    }
}
