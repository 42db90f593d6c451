/*
 * Repeats a V4ScreensCKt.DualCornerPanel call with the corner id, text and selected flag captured
 * at construction. The composer comes from i.
 */
package com.telriza.app.ui2;

public final class DualCornerPanelRecompose implements K4.p_2 {

    public final long C$leftCornerId;
    public final String C$text;
    public final boolean C$selected;
    public final int C$$changed;
    /**
     * Forwarded raw as the last argument. Unlike C$$changed, it never has bits set here.
     */
    public final int C$$default;

    public DualCornerPanelRecompose(long leftCornerId, String text, boolean selected, int changed, int defaults) {
        this.C$leftCornerId = leftCornerId;
        this.C$text = text;
        this.C$selected = selected;
        this.C$$changed = changed;
        this.C$$default = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is ORed in first, so the input to I4.a_2.x always has that bit set, whatever the
        // constructor was given.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        String text = this.C$text;
        boolean selected = this.C$selected;
        int defaults = this.C$$default;
        V4ScreensCKt.DualCornerPanel(this.C$leftCornerId, text, selected, composer, changedFlags, defaults);
        return w4.q_2.a;
    }
}
