/*
 * A composable lambda that redraws CategoryChip with a captured label, flag and action.
 */
package com.telriza.app.screens;

public final class StringActionLambda implements I4.p_2 {
    public StringActionLambda(String label, boolean flag, I4.a_2 action, int changed$iv) {
        this.label = label;
        this.flag = flag;
        this.action = action;
        this.changed = changed$iv;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed argument is unboxed but unused. The mask comes from the stored
        // changed value with bit 0 set, so 2 becomes 3.
        V4ScreensDHubKt.CategoryChip(this.label, this.flag, this.action, $composer, u0.p1_2.b(this.changed | 1));
        return u4.q_2.a;
    }

    public final String label;
    public final boolean flag;
    public final I4.a_2 action;
    public final int changed;
}
