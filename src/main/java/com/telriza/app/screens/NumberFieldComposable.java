/*
 * Callback that renders StakeDistanceVoiceKt.StakeDistanceVoice with the stored amount and the two
 * flags, using the composer passed in.
 */
package com.telriza.app.screens;

import I4.p_2;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class NumberFieldComposable implements p_2 {
    public final boolean enabled;
    public final boolean readOnly;
    public final int changed;
    public final Double amount;
    public NumberFieldComposable(Double amount, boolean enabled, boolean readOnly, int changed) {
        this.amount = amount;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.changed = changed;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        // changed is passed with bit 0 set, so 4 becomes 5. amount is a boxed Double and may be
        // null.
        StakeDistanceVoiceKt.StakeDistanceVoice(this.amount, this.enabled, this.readOnly, ((k_2) composer), p1_2.b(this.changed | 1));
        return q_2.a;
    }
}
