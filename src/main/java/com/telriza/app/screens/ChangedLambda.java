package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for showLoading. Only the change flags are kept, because it takes no other
 * arguments.
 */
public final class ChangedLambda implements Function2 {
    public final int changed;

    public ChangedLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // showLoading takes the flags before the composer, the reverse of the other screens.
        V4ScreensDHubKt.showLoading(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), $composer);
        return Unit.INSTANCE;
    }
}
