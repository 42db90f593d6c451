/*
 * Stores four strings and two I4.a_2 callbacks, and forwards them to LiqiCaseScreenKt.CaseCard
 * each time i runs. The argument order of the call matches the constructor order, so onConfirm and
 * onCancel must not be swapped at construction.
 */
package com.telriza.app.screens;

public final class DelegatingWidget implements I4.p_2 {
    public final String titleText;
    public final String hint;
    public final String subtitle;
    public final String footer;
    public final I4.a_2 onConfirm;
    public final I4.a_2 onCancel;
    public final int flags;

    public DelegatingWidget(String titleText, String hint, String subtitle, String footer, I4.a_2 onConfirm, I4.a_2 onCancel, int flags) {
        this.titleText = titleText;
        this.hint = hint;
        this.subtitle = subtitle;
        this.footer = footer;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        // As in the other forwarding classes, the lowest flag bit is forced on before u0.p1_2.b;
        // the second argument only passes an Integer cast.
        int changed = u0.p1_2.b(flags | 1);
        LiqiCaseScreenKt.CaseCard(titleText, hint, subtitle, footer, onConfirm, onCancel, composer, changed);
        return u4.q_2.a;
    }
}
