package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedTextLambda implements Function2 {
    public final long value;
    public final String label;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public TimedTextLambda(long value, String label, boolean selected, int changed, int defaults) {
        this.value = value;
        this.label = label;
        this.selected = selected;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String label = this.label;
        boolean selected = this.selected;
        int defaults = this.defaults;
        // Here value is read straight from the field, without a local copy like the others.
        AxisScreens.SelectableRow(value, label, selected, $composer, $changed, defaults);
        return Unit.INSTANCE;
    }
}
