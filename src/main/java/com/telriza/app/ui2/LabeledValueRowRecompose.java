/*
 * Saves the label, value text, color and bold flag of a V4ScreensSurveyKt.LabeledValueRow call,
 * and makes the call again from i with the composer it is given.
 */
package com.telriza.app.ui2;

public final class LabeledValueRowRecompose implements K4.p_2 {

    public final String C$label;
    public final String C$valueText;
    public final long C$color;
    public final boolean C$bold;
    public final int C$$changed;
    /**
     * A second flag word, handed to LabeledValueRow last as stored, without the bit that is set on
     * C$$changed.
     */
    public final int C$$changed1;

    public LabeledValueRowRecompose(String label, String valueText, long color, boolean bold, int changed, int changed1) {
        this.C$label = label;
        this.C$valueText = valueText;
        this.C$color = color;
        this.C$bold = bold;
        this.C$$changed = changed;
        this.C$$changed1 = changed1;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only C$$changed is ORed with 1 and run through I4.a_2.x.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        boolean bold = this.C$bold;
        V4ScreensSurveyKt.LabeledValueRow(this.C$label, this.C$valueText, this.C$color, bold, composer, changedFlags, this.C$$changed1);
        return w4.q_2.a;
    }
}
