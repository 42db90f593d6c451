/*
 * Captures the arguments for ToastHelper.showTextField and replays them on each i call, after
 * checking that the second argument is an Integer. The K4.l_2 callback and index pass through
 * unchanged; changed gets its lowest bit set and goes through I4.a_2.x.
 */
package com.telriza.app.ui;

public final class ComposeTextFunction implements K4.p_2 {
    public final d0.N0_2 theme;
    public final String label;
    public final K4.l_2 onChange;
    public final String hint;
    public final int index;
    public final int changed;

    public ComposeTextFunction(d0.N0_2 theme, String label, K4.l_2 onChange, String hint, int index, int changed) {
        this.theme = theme;
        this.label = label;
        this.onChange = onChange;
        this.hint = hint;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        ToastHelper.showTextField(this.theme, this.label, this.onChange, this.hint, this.index, composer, I4.a_2.x(this.changed | 1));
        return w4.q_2.a;
    }
}
