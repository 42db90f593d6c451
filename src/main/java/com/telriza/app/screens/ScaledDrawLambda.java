package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LuopanHelper.ThicknessDialog. It keeps the original arguments so Compose can
 * re-run the dialog by itself.
 */
public final class ScaledDrawLambda implements Function2 {
    public final float ratio;
    public final Function1 onChange;
    public final Function0 onDone;
    public final int changed;

    public ScaledDrawLambda(float ratio, Function1 onChange, Function0 onDone, int changed) {
        this.ratio = ratio;
        this.onChange = onChange;
        this.onDone = onDone;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        // Setting bit 1 forces the restarted call to run its body instead of skipping on unchanged
        // arguments.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LuopanHelper.ThicknessDialog(this.ratio, this.onChange, this.onDone, $composer, $changed);
        return Unit.INSTANCE;
    }
}
