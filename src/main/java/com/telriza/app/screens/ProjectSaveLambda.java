/*
 * Replays DiscoverScreensKt.SectionHeader with stored title, subtitle, hint, enabled flag and
 * action. The change mask comes from the stored flags, and the separate extra value is passed
 * unchanged after it.
 */
package com.telriza.app.screens;

public final class ProjectSaveLambda implements I4.p_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final I4.a_2 action;
    public final int flags$delegate;
    public final int extra;

    public ProjectSaveLambda(String title, String subtitle, String hint, boolean enabled, I4.a_2 action, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.enabled = enabled;
        this.action = action;
        this.flags$delegate = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        DiscoverScreensKt.SectionHeader(this.title, this.subtitle, this.hint, this.enabled, this.action, composer, changed, this.extra);
        return u4.q_2.a;
    }
}
