/*
 * Keeps the label, value text, unit, two colors and M0.D_2 palette of one
 * HomeScreens.MeasureInfoRow call. i repeats the call with the composer it is given.
 */
package com.telriza.app.ui2;

public final class MeasureInfoRowRecompose implements K4.p_2 {

    public final String C$label;
    public final String C$valueText;
    public final String C$displayUnit;
    /**
     * Colors are held as raw long values and passed on without conversion. The palette object is
     * passed on the same way.
     */
    public final long C$valueColor;
    public final long C$accentColor;
    public final M0.D_2 C$palette;
    public final int C$$changed;

    public MeasureInfoRowRecompose(String label, String valueText, String displayUnit, long valueColor, long accentColor, M0.D_2 palette, int changed) {
        this.C$label = label;
        this.C$valueText = valueText;
        this.C$displayUnit = displayUnit;
        this.C$valueColor = valueColor;
        this.C$accentColor = accentColor;
        this.C$palette = palette;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, with bit 1 forced on, pass through I4.a_2.x. The result is the only
        // value computed here.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        HomeScreens.MeasureInfoRow(this.C$label, this.C$valueText, this.C$displayUnit, this.C$valueColor, this.C$accentColor, this.C$palette, composer, changedFlags);
        return w4.q_2.a;
    }
}
