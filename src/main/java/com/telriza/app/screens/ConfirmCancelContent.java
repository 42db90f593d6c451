/*
 * Holds the arguments for AlignScreenKt.AxisOption and replays them when invoked with a composer,
 * reordered to match that function's parameters.
 */
package com.telriza.app.screens;

public final class ConfirmCancelContent implements I4.p_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final boolean readOnly;
    public final I4.a_2 onClick;
    public final int flags;

    /**
     * The int comes first here but is stored as flags. function0 becomes onClick, and the three
     * strings fill title, subtitle and hint in order.
     */
    public ConfirmCancelContent(int i, I4.a_2 function0, String str, String str2, String str3, boolean z, boolean z2) {
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.enabled = z;
        this.readOnly = z2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of flags and passes the result through u0.p1_2.b before the call.
        int changed = u0.p1_2.b(this.flags | 1);
        I4.a_2 function0 = this.onClick;
        String str = this.title;
        AlignScreenKt.AxisOption(changed, function0, str, this.subtitle, this.hint, composer, this.enabled, this.readOnly);
        return u4.q_2.a;
    }
}
