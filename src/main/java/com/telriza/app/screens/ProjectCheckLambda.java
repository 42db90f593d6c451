/*
 * Replays DiscoverScreensKt.DiscoverHeader with a stored enabled flag and action. The change mask
 * is the stored flags with the lowest bit set, passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ProjectCheckLambda implements I4.p_2 {
    public final boolean enabled;
    public final I4.a_2 action;
    public final int flags$delegate;

    public ProjectCheckLambda(boolean enabled, I4.a_2 action, int flags) {
        this.enabled = enabled;
        this.action = action;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        DiscoverScreensKt.DiscoverHeader(this.enabled, this.action, composer, changed);
        return u4.q_2.a;
    }
}
