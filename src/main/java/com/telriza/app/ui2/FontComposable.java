/*
 * Holds every argument of ExpiryRemindGateKt.StyledText: the text, two long values, a modifier, a
 * weight, two more long values, an alignment and a single-line flag. i repeats that call with the
 * t0.k_2 object it receives.
 */
package com.telriza.app.ui2;

public final class FontComposable implements K4.p_2 {
    public final String $text;
    public final long $color;
    public final long $background;
    public final F0.j_2 $modifier;
    public final s1.B_2 $fontWeight;
    public final long $fontSize;
    public final long $letterSpacing;
    public final y1.h_2 $textAlign;
    public final boolean $singleLine;
    public final int $changed;
    /**
     * This mask is passed through untouched as the last argument, unlike changed, which gets its
     * low bit set.
     */
    public final int $default;

    /**
     * The two trailing ints are changed first and then defaults. Swapping them at a call site
     * would silently change which value has its low bit set.
     */
    public FontComposable(String text, long color, long background, F0.j_2 modifier, s1.B_2 fontWeight, long fontSize, long letterSpacing, y1.h_2 textAlign, boolean singleLine, int changed, int defaults) {
        this.$text = text;
        this.$color = color;
        this.$background = background;
        this.$modifier = modifier;
        this.$fontWeight = fontWeight;
        this.$fontSize = fontSize;
        this.$letterSpacing = letterSpacing;
        this.$textAlign = textAlign;
        this.$singleLine = singleLine;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        int flags = this.$changed | 1;
        // Only the changed mask goes through I4.a_2.x; $default follows the composer argument
        // exactly as it was stored.
        ExpiryRemindGateKt.StyledText(this.$text, this.$color, this.$background, this.$modifier, this.$fontWeight, this.$fontSize, this.$letterSpacing, this.$textAlign, this.$singleLine, composer, I4.a_2.x(flags), this.$default);
        return w4.q_2.a;
    }
}
