/*
 * Stores an int kind, two longs, a float, two strings, a modifier and an action. It passes them in
 * that order to HomeScreens.ToolCard each time i runs with a composer.
 */
package com.telriza.app.ui2;

public final class LabelComposable implements K4.p_2 {
    public final int kind;
    public final long start;
    public final long end;
    public final float ratio;
    public final String title;
    public final String subtitle;
    public final F0.j_2 modifier;
    public final K4.a_2 onClick;
    public final int flags;

    public LabelComposable(int i, long j, long j2, float f, String str, String str2, F0.j_2 modifier, K4.a_2 noArgFunction, int i2) {
        this.kind = i;
        this.start = j;
        this.end = j2;
        this.ratio = f;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.onClick = noArgFunction;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // kind is forwarded as ToolCard's first argument rather than used to branch here. flags
        // gets its lowest bit set before I4.a_2.x.
        HomeScreens.ToolCard(this.kind, this.start, this.end, this.ratio, this.title, this.subtitle, this.modifier, this.onClick, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
