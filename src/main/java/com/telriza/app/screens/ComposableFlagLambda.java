/*
 * Replays AboutPage.drawCheckbox with the captured boolean and the k_2 passed on invocation.
 */
package com.telriza.app.screens;

import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableFlagLambda implements p_2 {
    public final boolean $enabled;
    public final int $$changed;

    /**
     * The flag int comes first and the boolean second, the reverse of the order in the fields and
     * in the call.
     */
    public ComposableFlagLambda(int i, boolean z) {
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        AboutPage.drawCheckbox(this.$enabled, composer, updateChanged);
        return q_2.a;
    }
}
