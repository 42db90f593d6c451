/*
 * Draws one of two screen parts for a single string, chosen by classId, and passes the stored
 * flags with the low bit set.
 */
package com.telriza.app.ui2;

public final class SimpleRenderer implements K4.p_2 {
    public final int flags;
    public final int classId;
    public final String text;

    /**
     * The key parameter is stored as text and is forwarded as the only string argument.
     */
    public SimpleRenderer(String key, int changedFlags, int classId2) {
        this.classId = classId2;
        this.text = key;
        this.flags = changedFlags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.classId;
        t0.k_2 composer = (t0.k_2) p0;
        Integer changed = (Integer) p1;
        // 0 selects DistanceHeader and any other value selects FourPillars. Both branches throw on
        // a null p1, because getClass and intValue are called on it.
        switch (i) {
            case 0:
                changed.getClass();
                AzimuthScreenPanels.DistanceHeader(this.text, composer, I4.a_2.x(this.flags | 1));
                return w4.q_2.a;
            default:
                changed.intValue();
                V4ScreensDHubKt.FourPillars(this.text, composer, I4.a_2.x(this.flags | 1));
                return w4.q_2.a;
        }
    }
}
