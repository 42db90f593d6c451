/*
 * Stores the arguments for RtkComposablesKt.topAppBar: a title, a subtitle, a hint and three
 * callbacks. It forwards them on each call with the low bit of flags set and extraFlags unchanged.
 */
package com.telriza.app.ui2;

public final class HintRenderer implements K4.p_2 {
    public final int extraFlags;
    public final int flags;
    public final String hint;
    public final K4.a_2 onFirst;
    public final K4.a_2 onSecond;
    public final K4.a_2 onThird;
    public final String subtitle;
    public final String title;

    /**
     * The hint parameter sits between the second and third callbacks. This matches the order
     * topAppBar takes, so reordering the fields here would pass values to the wrong parameters.
     */
    public HintRenderer(String title2, String subtitle2, K4.a_2 onFirst2, K4.a_2 onSecond2, String hint2, K4.a_2 onThird2, int flags2, int extraFlags2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.onFirst = onFirst2;
        this.onSecond = onSecond2;
        this.hint = hint2;
        this.onThird = onThird2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        RtkComposablesKt.topAppBar(this.title, this.subtitle, this.onFirst, this.onSecond, this.hint, this.onThird, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
