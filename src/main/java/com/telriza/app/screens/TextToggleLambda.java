package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ConnectScreenKt.SelectableRow, not the AxisScreens one of the same name. It
 * keeps the text, the selection and the click handler.
 */
public final class TextToggleLambda implements Function2 {
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public TextToggleLambda(String text, boolean selected, Function0 onClick, int changed) {
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConnectScreenKt.SelectableRow(this.text, this.selected, this.onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
