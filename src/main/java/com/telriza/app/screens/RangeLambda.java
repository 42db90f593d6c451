package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShowDeleteCategoryDialog. name, index and count are passed on in that order,
 * with confirm before dismiss.
 */
public final class RangeLambda implements Function2 {
    public final String name;
    public final int index;
    public final int count;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public RangeLambda(String name, int index, int count, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.name = name;
        this.index = index;
        this.count = count;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        // Bit 1 forces the dialog to re-run after a restart.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        V4ScreensDHubKt.ShowDeleteCategoryDialog(this.name, this.index, this.count, this.onConfirm, this.onDismiss, $composer, $changed);
        return Unit.INSTANCE;
    }
}
