/*
 * Replays a PaipanScreenKt.GlyphText call. The stored text, colour, modifier, letter spacing and
 * defaults mask pass through unchanged, and the changed flags get their lowest bit set before
 * updateChangedFlags. The int argument to invoke is only type-checked.
 */
package com.telriza.app.screens;

import G0.Modifier;
import I4.Function2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;
import z1.LetterSpacing;

public final class TitledContent implements Function2 {
    public final String text;
    /**
     * A packed long colour, the same form the AppColors getters return.
     */
    public final long color;
    public final Modifier modifier;
    public final LetterSpacing letterSpacing;
    public final int changed;
    public final int defaults;

    public TitledContent(String text, long color, Modifier modifier, LetterSpacing letterSpacing, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.letterSpacing = letterSpacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        PaipanScreenKt.GlyphText(this.text, this.color, this.modifier, this.letterSpacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
