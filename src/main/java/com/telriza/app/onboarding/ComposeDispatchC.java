/*
 * Restarts one of two composables that share the shape (index, first, second). Kind 0 renders a
 * benefit item from two strings, and any other kind renders a selection action bar from two
 * actions. Both get p1_2.b(changedBits | 1) as flags and return q_2.a.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import I4.p_2;
import com.telriza.app.screens.ProjectPageKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for composables taking an index and two values.
public final class ComposeDispatchC implements p_2 {

    public final int kind;

    public final int index;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * The argument order differs from the field order, with kind passed last.
     */
    public ComposeDispatchC(int index, Object first, Object second, int changedBits, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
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
                // first and second must both be Strings here, or the cast throws.
                OnboardingHubScreenKt.BenefitItem(index, (String) first, (String) second, composer, updatedFlags);
                return q_2.a;
            }
            default: {
                int updatedFlags = p1_2.b(changedBits | 1);
                ProjectPageKt.selectionActionBar(index, (a_2) first, (a_2) second, composer, updatedFlags);
                return q_2.a;
            }
        }
    }
}
