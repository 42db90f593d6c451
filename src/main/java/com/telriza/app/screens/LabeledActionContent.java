/*
 * Stores the arguments of AlignScreenKt.LabeledActionRow and forwards them unchanged, in
 * constructor order, when invoked with a composer. Only flags changes: bit 0 is set and the result
 * goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class LabeledActionContent implements I4.p_2 {
    public final String title;
    public final String subtitle;
    public final G0.j_2 style;
    public final boolean enabled;
    public final I4.a_2 onClick;
    public final int flags;

    /**
     * All six values are stored without checks, so nulls reach LabeledActionRow exactly as given.
     */
    public LabeledActionContent(String str, String str2, G0.j_2 modifier, boolean z, I4.a_2 function0, int i) {
        this.title = str;
        this.subtitle = str2;
        this.style = modifier;
        this.enabled = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        AlignScreenKt.LabeledActionRow(this.title, this.subtitle, this.style, this.enabled, this.onClick, composer, changed);
        return u4.q_2.a;
    }
}
