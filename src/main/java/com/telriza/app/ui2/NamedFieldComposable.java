/*
 * Replays LunarRichDocScreen.arrowRow with a stored name, time, note and done callback.
 */
package com.telriza.app.ui2;

public final class NamedFieldComposable implements K4.p_2 {
    public final String name;
    public final long time;
    public final String note;
    public final K4.a_2 onDone;
    public final int flags;

    /**
     * Parameters arrive as flags, time, callback, name, note. arrowRow takes the adjusted flags
     * first and the t0.k_2 last, so both orders differ from the field order.
     */
    public NamedFieldComposable(int i, long j, K4.a_2 function0, String str, String str2) {
        this.name = str;
        this.time = j;
        this.note = str2;
        this.onDone = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        LunarRichDocScreen.arrowRow(I4.a_2.x(this.flags | 1), this.time, this.onDone, this.name, this.note, (t0.k_2) obj);
        return w4.q_2.a;
    }
}
