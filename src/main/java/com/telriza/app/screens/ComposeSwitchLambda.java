/*
 * Stores a checked flag and its change callback so SettingsSection.ToggleRow can be called again
 * with a composer. changed is OR'd with 1 and passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ComposeSwitchLambda implements I4.p_2 {
    public final boolean checked;
    public final I4.l_2 onChange;
    public final int changed;

    public ComposeSwitchLambda(boolean checked, I4.l_2 onChange, int changed) {
        this.checked = checked; this.onChange = onChange; this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        SettingsSection.ToggleRow(this.checked, this.onChange, composer, u0.p1_2.b(changed | 1));
        return u4.q_2.a;
    }
}
