/*
 * Replays ConnectScreenHelpers.DrawCaption with a stored text, two longs and an F0.j_2 value. i
 * treats obj as the t0.k_2 argument and sets the lowest bit of flags before I4.a_2.x.
 */
package com.telriza.app.ui2;

public final class DateRangeComposable implements K4.p_2 {
    public final String text;
    public final long start;
    public final long end;
    public final F0.j_2 modifier;
    public final int flags;

    public DateRangeComposable(String str, long j, long j2, F0.j_2 modifier, int i) {
        this.text = str;
        this.start = j;
        this.end = j2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ConnectScreenHelpers.DrawCaption(this.text, this.start, this.end, this.modifier, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
