/*
 * Holds the arguments for V4ScreensDHubKt.showDayLesson and forwards them in constructor order on
 * invoke. flags gets bit 0 set and goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class LongValueContent implements I4.p_2 {
    public final G0.j_2 style;
    public final String text;
    public final long startMillis;
    public final long endMillis;
    public final I4.a_2 onClick;
    public final int flags;

    /**
     * Unlike LongKeyContent, the G0.j_2 value comes first and there is no mode. The two longs
     * still sit between the string and the callback.
     */
    public LongValueContent(G0.j_2 modifier, String str, long j, long j2, I4.a_2 function0, int i) {
        this.style = modifier;
        this.text = str;
        this.startMillis = j;
        this.endMillis = j2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        long j = this.endMillis;
        I4.a_2 function0 = this.onClick;
        V4ScreensDHubKt.showDayLesson(this.style, this.text, this.startMillis, j, function0, composer, changed);
        return u4.q_2.a;
    }
}
