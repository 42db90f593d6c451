/*
 * Restarts one of four composables, each taking two values and a callback. The three constructors
 * fill kind differently: the OnboardingStep one fixes kind 0, the three-action one fixes kind 2,
 * and the general one takes kind from its caller. Each branch casts first and second back to the
 * types its target needs. The last branch also reorders the arguments to fit TitledSheet's
 * signature.
 */
package com.telriza.app.onboarding;

import G0.j_2;
import I4.a_2;
import I4.l_2;
import I4.p_2;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.LuopanHelper;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for composables taking two values and a callback.
public final class ComposeDispatchG implements p_2 {

    /**
     * 0 shows a step item, 1 an action button and 2 an import section. Any other value shows a
     * titled sheet.
     */
    public final int kind;

    public final Object second;
    public final Object first;
    public final a_2 callback;
    public final int changedBits;

    /**
     * Fixes kind at 0, so these values only ever reach StepItem.
     */
    public ComposeDispatchG(OnboardingStep first, String second, a_2 callback, int changedBits) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    /**
     * Fixes kind at 2. The callback and both actions go to importSection in that order.
     */
    public ComposeDispatchG(a_2 callback, a_2 first, a_2 second, int changedBits) {
        this.kind = 2;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * kind comes from the caller. For kind 1, first must be a j_2, and for any value above 2 it
     * must be an l_2, or the branch cast throws.
     */
    public ComposeDispatchG(String second, Object first, a_2 callback, int changedBits, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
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
                OnboardingHubScreenKt.StepItem((OnboardingStep) first, (String) second, callback, composer, updatedFlags);
                return q_2.a;
            }
            case 1: {
                int updatedFlags = p1_2.b(changedBits | 1);
                // second and first swap places here, so the String label comes before the j_2
                // argument.
                AlignScreenKt.ActionButton((String) second, (j_2) first, callback, composer, updatedFlags);
                return q_2.a;
            }
            case 2: {
                int updatedFlags = p1_2.b(changedBits | 1);
                LijiScreenKt.importSection(callback, (a_2) first, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
            default: {
                int updatedFlags = p1_2.b(changedBits | 1);
                String title = (String) second;
                l_2 unary = (l_2) first;
                // TitledSheet takes the flags first and the composer last, unlike the other three
                // targets.
                LuopanHelper.TitledSheet(updatedFlags, callback, unary, title, composer);
                return q_2.a;
            }
        }
    }
}
