/*
 * Holds the arguments of one progress-card call and replays them. i casts the composer and unboxes
 * the Integer argument. It then calls OnboardingProgressCard with the stored index, both flags,
 * the callback and the computed flags.
 */
package com.telriza.app.onboarding;

import I4.a_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for the onboarding progress card.
public final class ComposeDispatchF implements p_2 {

    public final int index;
    public final boolean flagA;
    public final boolean flagB;
    public final a_2 callback;
    public final int changedBits;

    public ComposeDispatchF(int index, boolean flagA, boolean flagB, a_2 callback, int changedBits) {
        this.index = index;
        this.flagA = flagA;
        this.flagB = flagB;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        k_2 composer = (k_2) a0;
        ((Integer) a1).intValue();
        // Setting bit 0 turns, for example, changedBits 8 into 9 before p1_2.b is applied.
        int updatedFlags = p1_2.b(changedBits | 1);
        OnboardingHubScreenKt.OnboardingProgressCard(index, flagA, flagB, callback, composer, updatedFlags);
        return q_2.a;
    }
}
