/*
 * Holds the arguments for AboutPage.DiskSettingsInfoCard and forwards them on invoke in
 * constructor order. flags gets bit 0 set and goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class TextFieldContent implements I4.p_2 {
    public final int mode;
    public final String label;
    public final String hint;
    public final String suffix;
    /**
     * Forwarded as the fifth argument with no range check. Zero or negative values reach
     * DiskSettingsInfoCard unchanged.
     */
    public final int maxLength;
    public final I4.a_2 onSubmit;
    public final int flags;

    public TextFieldContent(int i, String str, String str2, String str3, int i2, I4.a_2 function0, int i3) {
        this.mode = i;
        this.label = str;
        this.hint = str2;
        this.suffix = str3;
        this.maxLength = i2;
        this.onSubmit = function0;
        this.flags = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        String str = this.label;
        int i = this.maxLength;
        I4.a_2 function0 = this.onSubmit;
        AboutPage.DiskSettingsInfoCard(this.mode, str, this.hint, this.suffix, i, function0, composer, changed);
        return u4.q_2.a;
    }
}
