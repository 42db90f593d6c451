/*
 * Captures a long value, an action and a changed value. On i it passes them with the composer
 * argument to LuopanHelper.AddMeasureButton, after ORing 1 into changed and passing it through
 * u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class TimedActionLambda implements I4.p_2 {
    public final long value;
    public final I4.a_2 action;
    public final int changed;

    public TimedActionLambda(long value, I4.a_2 action, int changed) {
        this.value = value;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = u0.p1_2.b(this.changed | 1);
        LuopanHelper.AddMeasureButton(this.value, this.action, composer, flags);
        return u4.q_2.a;
    }
}
