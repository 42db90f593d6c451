/*
 * Re-runs RikeDetailScreensKt.HourCell with the state, boolean, G0.j_2 value and callback captured
 * at construction, and derives its changed flags from the stored int.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {

    public final t4.l0_2 state;
    public final boolean modifier;
    public final G0.j_2 content;
    public final Function0 flags;
    public final int x;

    /**
     * The Function0 is stored in a field called flags and the changed value in x; HourCell
     * receives them in parameter order.
     */
    public FieldLambda(final t4.l0_2 state, final boolean modifier, final G0.j_2 content, final Function0 nullary, final int i2) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.flags = nullary;
        this.x = i2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on, so an x of 6 yields 7.
        final int n = this.x | 0x1;
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(n);
        RikeDetailScreensKt.HourCell(this.state, this.modifier, this.content, this.flags, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
