/*
 * Re-invokes DestinyScreensKt.TitleText with the captured label, content, enabled flag, index and
 * flags when called with a composer.
 */
package com.telriza.app.ui2;

public final class LabeledContentLambda implements K4.p_2 {
    public final String label;
    public final K4.a_2 content;
    public final boolean enabled;

    public final int flags;
    public final int index;

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // The second argument is only null-checked; flags always get their low bit set before
        // I4.a_2.x, and arguments follow TitleText's order, not the constructor's.
        DestinyScreensKt.TitleText(I4.a_2.x(this.flags | 1), this.index, this.content, this.label, composer, this.enabled);
        return w4.q_2.a;
    }

    public LabeledContentLambda(int flags, int index, K4.a_2 content, String label, boolean enabled) {
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.flags = flags;
        this.index = index;
    }
}
