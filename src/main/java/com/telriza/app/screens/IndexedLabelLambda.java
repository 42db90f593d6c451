package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LuopanHelper.drawScoreItem, keeping index, label, color and the modifier as
 * they were given.
 */
public final class IndexedLabelLambda implements Function2 {
    public final int index;
    public final String label;
    public final long color;
    public final G0.j_2 modifier;
    public final int changed;

    public IndexedLabelLambda(int index, String label, long color, G0.j_2 modifier, int changed) {
        this.index = index;
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // Bit 1 forces the item to recompose after a restart.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LuopanHelper.drawScoreItem(this.index, this.label, this.color, this.modifier, $composer, $changed);
        return Unit.INSTANCE;
    }
}
