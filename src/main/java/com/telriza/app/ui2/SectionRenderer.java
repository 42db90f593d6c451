/*
 * Stores the arguments for V4ScreensProfileKt.EditFieldDialog: a title, a subtitle, an int times
 * value, two type strings, three booleans, a click callback and a single-argument callback. It
 * forwards them with the low bit of flags set.
 */
package com.telriza.app.ui2;

public final class SectionRenderer implements K4.p_2 {
    public final boolean enabled1;
    public final boolean enabled2;
    public final boolean enabled3;
    public final int extraFlags;
    public final int flags;
    public final K4.a_2 onClick;
    /**
     * Despite its name, this is a single-argument callback (K4.l_2), unlike onClick.
     */
    public final K4.l_2 onLongClick;
    public final String subtitle;
    public final int times;
    public final String title;
    public final String type1;
    public final String type2;

    /**
     * The three booleans and the two type strings are positional, so swapping the arguments in the
     * constructor or in the EditFieldDialog call changes behaviour silently. The compiler cannot
     * catch such a swap, because the arguments in each group share a type.
     */
    public SectionRenderer(String title2, String subtitle2, int times2, String type12, String type22, boolean enabled12, boolean enabled22, boolean enabled32, K4.a_2 onClick2, K4.l_2 onLongClick2, int flags2, int extraFlags2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.times = times2;
        this.type1 = type12;
        this.type2 = type22;
        this.enabled1 = enabled12;
        this.enabled2 = enabled22;
        this.enabled3 = enabled32;
        this.onClick = onClick2;
        this.onLongClick = onLongClick2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        V4ScreensProfileKt.EditFieldDialog(this.title, this.subtitle, this.times, this.type1, this.type2, this.enabled1, this.enabled2, this.enabled3, this.onClick, this.onLongClick, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
