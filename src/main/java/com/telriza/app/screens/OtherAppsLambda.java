package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for OtherAppsSection. Only the change flags are kept, because the section takes
 * no other arguments.
 */
public final class OtherAppsLambda implements Function2 {
    public final int changed;

    public OtherAppsLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        DiscoverScreensKt.OtherAppsSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), $composer);
        return Unit.INSTANCE;
    }
}
