/*
 * Stores the arguments of DianjiReadScreenKt.NavButton (a label, two booleans, a ReadColors, a
 * G0.j_2 and a zero-argument callback) and replays the call with the supplied u0.k_2.
 */
package com.telriza.app.dianji;

public final class SettingsContentLambda implements I4.p_2 {
    public final String text;
    public final boolean enabled;
    public final ReadColors state;
    public final G0.j_2 model;
    public final I4.a_2 onClick;
    public final boolean visible;
    public final int changed;
    public final int changedNext;

    public SettingsContentLambda(String str, boolean z, ReadColors readColors, G0.j_2 modifier, I4.a_2 nullary, boolean z2, int i, int i2) {
        this.text = str;
        this.enabled = z;
        this.state = readColors;
        this.model = modifier;
        this.onClick = nullary;
        this.visible = z2;
        this.changed = i;
        this.changedNext = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        // Only changed gets bit 0 set and goes through u0.p1_2.b, while changedNext is passed as
        // is. The second argument is never read.
        DianjiReadScreenKt.NavButton(this.text, this.enabled, this.state, this.model, this.onClick, this.visible, composer, u0.p1_2.b(this.changed | 1), this.changedNext);
        return u4.q_2.a;
    }
}
