/*
 * Stores every argument of one ReaderScreenKt.renderText call so the call can be replayed later
 * with whatever Composer is supplied. invoke takes the Composer as its first argument, casts the
 * second to Integer and discards it, derives two flag ints from the stored changed and defaults
 * values through p1_2.b, and forwards the other eleven stored values unchanged in renderText's
 * parameter order. Every field is final, so repeated invocations pass the same references each
 * time.
 */
package com.telriza.app.reader;

import I4.Function1;
import I4.Function2;

import e0.D_2;

import text.font.o_2;

import u0.Composer;
import u0.p1_2;

import u4.Unit;

public final class ReaderScreenContent implements Function2 {
    public final String text;
    public final G0.j_2 modifier;
    public final int defaults;
    public final o_2 secondaryFontFamily;
    public final ReaderColors colors;
    public final int position;
    public final o_2 fontFamily;
    public final int mode;
    public final Function1 onEvent;
    public final D_2 config;
    public final g0.b_2 state;
    public final long textSize;
    public final int changed;

    public ReaderScreenContent(String text, int position, ReaderColors colors, int mode, o_2 fontFamily, o_2 secondaryFontFamily, long textSize, D_2 config, g0.b_2 state, Function1 onEvent, G0.j_2 modifier, int changed, int defaults) {
        this.text = text;
        this.position = position;
        this.colors = colors;
        this.mode = mode;
        this.fontFamily = fontFamily;
        this.secondaryFontFamily = secondaryFontFamily;
        this.textSize = textSize;
        this.config = config;
        this.state = state;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // OR-ing 1 sets the lowest bit whatever was stored: a stored 6 becomes 7 and a stored 7
        // stays 7, while defaults reaches p1_2.b untouched.
        int changedFlags = p1_2.b(this.changed | 1);
        int defaultFlags = p1_2.b(this.defaults);
        String text = this.text;
        int position = this.position;
        ReaderColors colors = this.colors;
        int mode = this.mode;
        o_2 fontFamily = this.fontFamily;
        o_2 secondaryFontFamily = this.secondaryFontFamily;
        long textSize = this.textSize;
        D_2 config = this.config;
        g0.b_2 state = this.state;
        Function1 onEvent = this.onEvent;
        G0.j_2 modifier = this.modifier;
        ReaderScreenKt.renderText(text, position, colors, mode, fontFamily, secondaryFontFamily, textSize, config, state, onEvent, modifier, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
