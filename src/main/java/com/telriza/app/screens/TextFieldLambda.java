/*
 * Captures the arguments of LuopanHelper.DropdownField and replays the call from i with the
 * composer argument. Only changed gets bit 0 set and goes through u0.p1_2.b; defaults is passed
 * last and unchanged. For example, changed 8 becomes u0.p1_2.b(9) while defaults 2 stays 2.
 */
package com.telriza.app.screens;

public final class TextFieldLambda implements I4.p_2 {
    public final String title;
    public final String value;
    public final G0.j_2 modifier;
    public final String hint;
    public final I4.a_2 action;
    public final int changed;
    public final int defaults;

    public TextFieldLambda(String title, String value, G0.j_2 modifier, String hint, I4.a_2 action, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.hint = hint;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = u0.p1_2.b(this.changed | 1);
        LuopanHelper.DropdownField(this.title, this.value, this.modifier, this.hint, this.action, composer, flags, this.defaults);
        return u4.q_2.a;
    }
}
