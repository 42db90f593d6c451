/*
 * Stores the text, font size, color and defaults of an AlmanacInfoKt.CaptionText call. i repeats
 * the call with the composer it is given.
 */
package com.telriza.app.ui2;

public final class CaptionRecomposer implements K4.p_2 {

    public final String C$text;
    public final float C$fontSize;
    public final long C$color;
    public final int C$$changed;
    public final int C$$default;

    public CaptionRecomposer(String text, float fontSize, long color, int changed, int defaults) {
        this.C$text = text;
        this.C$fontSize = fontSize;
        this.C$color = color;
        this.C$$changed = changed;
        this.C$$default = defaults;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // C$$changed gains its lowest bit before I4.a_2.x. C$$default is passed on as stored.
        int changedFlags = I4.a_2.x(this.C$$changed | 1);
        AlmanacInfoKt.CaptionText(this.C$text, this.C$fontSize, this.C$color, composer, changedFlags, this.C$$default);
        return w4.q_2.a;
    }
}
