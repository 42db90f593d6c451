/*
 * Captures the twelve arguments of ProfileScreensKt.EditFieldDialog and forwards them unchanged
 * when i is called. The composer is the first argument of i, and there are two changed values.
 * Note that $title is an int while the text fields are Strings.
 */
package com.telriza.app.screens;

public final class ComposeWrapperB implements I4.p_2 {
    public final String $subtitle;
    public final String $text;
    public final int $title;
    public final String $initial;
    public final String $label;
    public final boolean $visible;
    public final boolean $enabled;
    public final boolean $checked;
    public final I4.a_2 $action;
    public final I4.l_2 $onConfirm;
    public final int $$changed;
    /**
     * A second changed value that the call receives as given, with no bit set on it.
     */
    public final int $$changed1;

    public ComposeWrapperB(String subtitle, String text, int title, String initial, String label, boolean visible, boolean enabled, boolean checked, I4.a_2 action, I4.l_2 onConfirm, int changed, int changed1) {
        this.$subtitle = subtitle;
        this.$text = text;
        this.$title = title;
        this.$initial = initial;
        this.$label = label;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$checked = checked;
        this.$action = action;
        this.$onConfirm = onConfirm;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // Only $$changed has its lowest bit set by the OR with 1. $$changed1 is passed straight
        // through as the last argument.
        ProfileScreensKt.EditFieldDialog(this.$subtitle, this.$text, this.$title, this.$initial, this.$label, this.$visible, this.$enabled, this.$checked, this.$action, this.$onConfirm, $composer, u0.p1_2.b(this.$$changed | 1), this.$$changed1);
        return u4.q_2.a;
    }
}
