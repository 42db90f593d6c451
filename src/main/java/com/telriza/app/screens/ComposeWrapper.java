/*
 * Stores two strings, a float size and two actions, and passes them with the composer to
 * LuBanRuler.StepperRow when i runs.
 */
package com.telriza.app.screens;

public final class ComposeWrapper implements I4.p_2 {
    public final String $title;
    public final String $subtitle;
    public final float $size;
    public final I4.a_2 $onConfirm;
    public final I4.a_2 $onCancel;
    public final int $$changed;

    public ComposeWrapper(String title, String subtitle, float size, I4.a_2 onConfirm, I4.a_2 onCancel, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$size = size;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // The arguments keep the constructor order. Only the changed value is altered: the OR with
        // 1 sets its lowest bit. The second argument of i is not used.
        LuBanRuler.StepperRow(this.$title, this.$subtitle, this.$size, this.$onConfirm, this.$onCancel, $composer, u0.p1_2.b(this.$$changed | 1));
        return u4.q_2.a;
    }
}
