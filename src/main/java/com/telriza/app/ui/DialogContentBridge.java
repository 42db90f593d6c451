/*
 * Captures six values and replays them into D0.k_2.b whenever i is called. The first argument is
 * cast to t0.k_2, and the stored changed value, with its lowest bit set, is passed through
 * I4.a_2.x.
 */
package com.telriza.app.ui;

public final class DialogContentBridge implements K4.p_2 {
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String content;
    public final K4.a_2 onConfirm;
    public final K4.a_2 onCancel;
    public final int changed;

    public DialogContentBridge(boolean enabled, String title, String subtitle, String content, K4.a_2 onConfirm, K4.a_2 onCancel, int changed) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        D0.k_2.b(this.enabled, this.title, this.subtitle, this.content, this.onConfirm, this.onCancel, composer, I4.a_2.x(this.changed | 1));
        return w4.q_2.a;
    }
}
