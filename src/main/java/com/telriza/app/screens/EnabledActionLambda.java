/*
 * Captures an enabled flag, an action and a changed value. On i it passes them, with the composer
 * argument, to AxisScreens.showCollectSection, after ORing 1 into the changed value and passing it
 * through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class EnabledActionLambda implements I4.p_2 {
    public final boolean enabled;
    public final I4.a_2 action;
    public final int flags;

    public EnabledActionLambda(boolean enabled, I4.a_2 action, int flags) {
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = u0.p1_2.b(this.flags | 1);
        AxisScreens.showCollectSection(this.enabled, this.action, composer, updatedFlags);
        return u4.q_2.a;
    }
}
