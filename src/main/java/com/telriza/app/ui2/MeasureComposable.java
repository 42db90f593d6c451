/*
 * Captures the arguments of one dayCell call and repeats that call each time i runs with a
 * composer.
 */
package com.telriza.app.ui2;

public final class MeasureComposable implements K4.p_2 {
    public final F0.j_2 modifier;
    public final String label;
    public final long startTime;
    public final long endTime;
    public final K4.a_2 onClick;
    public final int flags;

    public MeasureComposable(F0.j_2 modifier, String str, long j, long j2, K4.a_2 noArgFunction, int i) {
        this.modifier = modifier;
        this.label = str;
        this.startTime = j;
        this.endTime = j2;
        this.onClick = noArgFunction;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // The second argument must be a non-null Number or getClass throws. flags gets its lowest
        // bit set before going through I4.a_2.x.
        V4ScreensDHubKt.dayCell(this.modifier, this.label, this.startTime, this.endTime, this.onClick, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
