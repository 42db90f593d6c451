package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for MemberCardKt.benefitMark, keeping text, color, checked and enabled.
 */
public final class StyledTextLambda implements Function2 {
    public final String text;
    public final long color;
    public final boolean checked;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public StyledTextLambda(String text, long color, boolean checked, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.color = color;
        this.checked = checked;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        int defaults = this.defaults;
        // defaults is the default-parameter mask and goes after $changed unchanged. Only the
        // change flags get bit 1 added to force the redraw.
        MemberCardKt.benefitMark(this.text, this.color, this.checked, enabled, $composer, $changed, defaults);
        return Unit.INSTANCE;
    }
}
