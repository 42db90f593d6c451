/*
 * Re-runs TianxiScreenKt.GuideScreen with the given Composer, using the captured int only to build
 * its changed flags.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickLambda implements Function2 {

    public final int content;

    public ClickLambda(final int i) {
        this.content = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The stored value gets bit 0 set first, so 0 becomes 1 and 2 becomes 3.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(content | 0x1);
        TianxiScreenKt.GuideScreen(changedFlags, (Composer) composer);
        return Unit.INSTANCE;
    }
}
