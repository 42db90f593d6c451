/*
 * Re-runs BackupScreens.drawIcon with a captured long and float. One int supplies the changed
 * flags and the other is passed through as the last argument.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatLambda implements Function2 {

    public final long id;
    public final float ratio;
    public final int flags;
    public final int extra;

    public FloatLambda(final long i, final float i2, final int i3, final int i4) {
        this.id = i;
        this.ratio = i2;

        this.flags = i3;
        this.extra = i4;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        // flags feeds the changed value, while extra is passed unchanged after it; swapping the
        // two would change what drawIcon receives.
        BackupScreens.drawIcon(id, ratio, (Composer) composer, changedFlags, extra);
        return Unit.INSTANCE;
    }
}
