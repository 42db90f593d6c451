package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SurveyScreensKt.showCollectStatus, keeping its three flags, the count and the
 * click handler.
 */
public final class CheckboxLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final boolean expanded;
    public final int count;
    public final Function0 onClick;
    public final int changed;

    public CheckboxLambda(boolean checked, boolean enabled, boolean expanded, int count, Function0 onClick, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.expanded = expanded;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer $composer = (Composer) obj;
        // Bit 1 forces the status row to re-run even when none of the kept arguments changed.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SurveyScreensKt.showCollectStatus(this.checked, this.enabled, this.expanded, this.count, this.onClick, $composer, $changed);
        return Unit.INSTANCE;
    }
}
