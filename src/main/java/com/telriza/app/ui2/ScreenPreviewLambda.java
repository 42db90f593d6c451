/*
 * Re-invokes V4ScreensSurveyKt.PointPairSummary with the captured point list, width, height and
 * flags when called with a composer.
 */
package com.telriza.app.ui2;

public final class ScreenPreviewLambda implements K4.p_2 {
    public final D0.u_2 state;

    public final int width;
    public final int height;
    public final int flags;

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        V4ScreensSurveyKt.PointPairSummary(this.state, this.width, this.height, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }

    /**
     * The point list passed in is kept in the field named state; i always sets the low bit of
     * flags before I4.a_2.x.
     */
    public ScreenPreviewLambda(D0.u_2 pointList, int width, int height, int flags) {
        this.state = pointList;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
