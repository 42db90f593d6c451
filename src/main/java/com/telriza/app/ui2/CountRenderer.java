/*
 * Stores the arguments for V4ScreensDHubKt.DeleteProjectDialog: a title, an int count, two
 * callbacks, a key and a hint. It forwards them unchanged except that the low bit of flags is set,
 * and extraFlags passes as stored.
 */
package com.telriza.app.ui2;

public final class CountRenderer implements K4.p_2 {
    public final int count;
    public final int extraFlags;
    public final int flags;
    public final String hint;
    public final String key;
    public final K4.a_2 onFirst;
    public final K4.a_2 onSecond;
    public final String title;

    public CountRenderer(String title2, int count2, K4.a_2 onFirst2, K4.a_2 onSecond2, String key2, String hint2, int flags2, int extraFlags2) {
        this.title = title2;
        // The count is kept as given; this class does no range check and does not treat zero
        // specially.
        this.count = count2;
        this.onFirst = onFirst2;
        this.onSecond = onSecond2;
        this.key = key2;
        this.hint = hint2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        V4ScreensDHubKt.DeleteProjectDialog(this.title, this.count, this.onFirst, this.onSecond, this.key, this.hint, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
