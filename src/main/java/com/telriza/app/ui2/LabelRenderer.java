/*
 * Forwards a title, a subtitle and an enabled flag to AzimuthScreenPanels.InfoRow. It passes flags
 * with the low bit set and extraFlags as stored.
 */
package com.telriza.app.ui2;

public final class LabelRenderer implements K4.p_2 {
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final String subtitle;
    public final String title;

    public LabelRenderer(String title2, String subtitle2, boolean enabled2, int flags2, int extraFlags2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.enabled = enabled2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        AzimuthScreenPanels.InfoRow(this.title, this.subtitle, this.enabled, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
