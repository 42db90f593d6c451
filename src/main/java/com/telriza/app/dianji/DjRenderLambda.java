/*
 * Captures every argument of DianjiReadPartsKt.NoteCard and, when i is called with a composer,
 * renders that card with them. It passes changed with its lowest bit set through I4.a_2.x as the
 * flags and returns w4.q_2.a.
 */
package com.telriza.app.dianji;

import java.util.List;

public final class DjRenderLambda implements K4.p_2 {

    public final String title;

    public final String text;

    public final long start;

    public final long end;

    /**
     * Declared as Object but always constructed from a List, and cast back to List in i.
     */
    public final Object tags;

    public final String content;

    public final ReadColors colors;

    public final K4.a_2 onClick;

    public final int changed;

    public DjRenderLambda(String str, String str2, long j, long j2, List list, String str3, ReadColors readColors, K4.a_2 onClick, int i) {
        this.title = str;
        this.text = str2;
        this.start = j;
        this.end = j2;
        this.tags = list;
        this.content = str3;
        this.colors = readColors;
        this.onClick = onClick;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        DianjiReadPartsKt.NoteCard(this.title, this.text, this.start, this.end, (List) this.tags, this.content, this.colors, this.onClick, composer, I4.a_2.x(this.changed | 1));
        return w4.q_2.a;
    }
}
