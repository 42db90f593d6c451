/*
 * Replays LunarRichDocScreen.TextRun with a stored text, two longs, a label and a note, with obj
 * as the t0.k_2 argument.
 */
package com.telriza.app.ui2;

public final class StringPairComposable implements K4.p_2 {
    public final String text;
    public final long start;
    public final long end;
    public final String label;
    public final String note;
    public final int flags;

    public StringPairComposable(String str, long j, long j2, String str2, String str3, int i) {
        this.text = str;
        this.start = j;
        this.end = j2;
        this.label = str2;
        this.note = str3;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // start and end pass through as raw longs; only flags is altered, by setting its lowest
        // bit.
        LunarRichDocScreen.TextRun(this.text, this.start, this.end, this.label, this.note, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
