/*
 * Calls one of three no-argument screen functions, picked by classId, and passes it the stored
 * flag word with its low bit set.
 */
package com.telriza.app.ui2;

public final class IntRenderer implements K4.p_2 {
    public final int changedFlags;
    public final int classId;

    public IntRenderer(int changedFlags2, int classId2) {
        this.classId = classId2;
        this.changedFlags = changedFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.classId;
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).intValue();
        // 0 selects syncLinkState and 1 selects CurrentItemDialog. Every other value, including
        // negative ones, falls through to CollectionTips.
        switch (i) {
            case 0:
                RtkComposablesKt.syncLinkState(I4.a_2.x(this.changedFlags | 1), composer);
                return w4.q_2.a;
            case 1:
                MessageScreensKt.CurrentItemDialog(I4.a_2.x(this.changedFlags | 1), composer);
                return w4.q_2.a;
            default:
                V4ScreensSurveyKt.CollectionTips(I4.a_2.x(this.changedFlags | 1), composer);
                return w4.q_2.a;
        }
    }
}
