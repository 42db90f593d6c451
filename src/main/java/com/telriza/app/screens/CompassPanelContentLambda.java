/*
 * Captures the arguments of ProfileScreensKt.SettingRow and calls it each time i is invoked, using
 * the composer supplied to i.
 */
package com.telriza.app.screens;

public final class CompassPanelContentLambda implements I4.p_2 {
    public final String title;
    public final I4.a_2 action;
    public final String subtitle;
    public final boolean expanded;
    public final boolean highlighted;
    public final int flags;
    public final int extra;

    public CompassPanelContentLambda(String title, String subtitle, boolean expanded, boolean highlighted, I4.a_2 action, int flags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.action = action;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only flags gets bit 0 set before u0.p1_2.b (2 becomes 3); extra is handed to SettingRow
        // as stored, after the updated flags.
        int updatedFlags = u0.p1_2.b(flags | 1);
        String title = this.title;
        I4.a_2 action = this.action;
        int extra = this.extra;
        ProfileScreensKt.SettingRow(title, this.subtitle, this.expanded, this.highlighted, action, composer, updatedFlags, extra);
        return u4.q_2.a;
    }
}
