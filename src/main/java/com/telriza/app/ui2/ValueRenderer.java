/*
 * Forwards a label, an enabled flag, a long value, a style and a click callback to
 * V4ScreensDHubKt.GenderChip. The only change is that the flag word's low bit is set.
 */
package com.telriza.app.ui2;

public final class ValueRenderer implements K4.p_2 {
    public final boolean enabled;
    public final int flags;
    public final String label;
    /**
     * This long is passed through as stored, with no conversion or masking.
     */
    public final long mask;
    public final K4.a_2 onClick;
    public final F0.j_2 style;

    public ValueRenderer(String label2, boolean enabled2, long mask2, F0.j_2 style2, K4.a_2 onClick2, int flags2) {
        this.label = label2;
        this.enabled = enabled2;
        this.mask = mask2;
        this.style = style2;
        this.onClick = onClick2;
        this.flags = flags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).intValue();
        V4ScreensDHubKt.GenderChip(this.label, this.enabled, this.mask, this.style, this.onClick, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
