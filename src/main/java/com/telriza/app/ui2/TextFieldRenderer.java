/*
 * Stores the arguments for ComposeWidgets.renderDropdownField: a title, a subtitle, an icon style,
 * a note and a click callback. It forwards them with flags having the low bit set and extraFlags
 * unchanged.
 */
package com.telriza.app.ui2;

public final class TextFieldRenderer implements K4.p_2 {
    public final int extraFlags;
    public final int flags;
    public final F0.j_2 icon;
    public final String note;
    public final K4.a_2 onClick;
    public final String subtitle;
    public final String title;

    public TextFieldRenderer(String title2, String subtitle2, F0.j_2 icon2, String note2, K4.a_2 onClick2, int flags2, int extraFlags2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.icon = icon2;
        this.note = note2;
        this.onClick = onClick2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        ComposeWidgets.renderDropdownField(this.title, this.subtitle, this.icon, this.note, this.onClick, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
