/*
 * Renders RikeQimenScreensKt.ConnectScreenPreview, passing the stored flags with the lowest bit
 * set and obj as the t0.k_2 argument.
 */
package com.telriza.app.ui2;

public final class IntComposable2 implements K4.p_2 {
    public final int flags;

    public IntComposable2(int i) {
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        RikeQimenScreensKt.ConnectScreenPreview(I4.a_2.x(this.flags | 1), (t0.k_2) obj);
        return w4.q_2.a;
    }
}
