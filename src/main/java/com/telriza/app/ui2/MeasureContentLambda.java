/*
 * Re-invokes MagDeclScreensKt.MountainInfo with the captured height and content when called with a
 * composer.
 */
package com.telriza.app.ui2;

public final class MeasureContentLambda implements K4.p_2 {
    public final double height;
    public final K4.a_2 content;

    public final int flags;

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is always set here; obj2 is unboxed and discarded just above, so a
        // null obj2 throws NullPointerException.
        int changedFlags = I4.a_2.x(this.flags | 1);
        MagDeclScreensKt.MountainInfo(this.height, this.content, composer, changedFlags);
        return w4.q_2.a;
    }

    public MeasureContentLambda(double height, K4.a_2 content, int flags) {
        this.height = height;
        this.content = content;
        this.flags = flags;
    }
}
