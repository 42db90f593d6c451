/*
 * Captures a title, a list, an enabled flag, two strings, a K4.l_2 and two int flags. It replays
 * them into AlmanacInfoKt.drawPlateTable each time i runs with a composer.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class TextFieldComposable2 implements K4.p_2 {
    public final String title;
    public final List items;
    public final boolean enabled;
    public final String hint;
    public final String value;
    public final K4.l_2 onChange;
    public final int flags;
    public final int extraFlags;

    public TextFieldComposable2(String str, List list, boolean z, String str2, String str3, K4.l_2 oneArgFunction, int i, int i2) {
        this.title = str;
        this.items = list;
        this.enabled = z;
        this.hint = str2;
        this.value = str3;
        this.onChange = oneArgFunction;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // Only flags gets its lowest bit set and goes through I4.a_2.x. extraFlags is passed
        // unchanged as the final argument, after the composer.
        int i = this.flags;
        AlmanacInfoKt.drawPlateTable(this.title, this.items, this.enabled, this.hint, this.value, this.onChange, composer, I4.a_2.x(i | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
