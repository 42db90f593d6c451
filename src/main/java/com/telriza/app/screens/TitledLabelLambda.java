package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LijiScreenKt.optionCard. It keeps title, subtitle, tag, color and the click
 * handler so the card can redraw by itself.
 */
public final class TitledLabelLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String tag;
    public final long color;
    public final Function0 onClick;
    public final int changed;

    public TitledLabelLambda(String title, String subtitle, String tag, long color, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        // Bit 1 forces the restarted card to recompose even when nothing it kept changed.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LijiScreenKt.optionCard(this.title, this.subtitle, this.tag, this.color, this.onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
