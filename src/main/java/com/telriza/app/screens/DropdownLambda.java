/*
 * Captures the eight arguments of V4ScreensDHubKt.drawSelectableTag and, when called with a
 * Composer, calls it again with them so that the tag can be recomposed.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownLambda implements Function2 {

    public final String modifier;
    public final int content;
    public final boolean onClick;
    /**
     * A long passed unchanged as the fourth argument of drawSelectableTag.
     */
    public final long onDismissRequest;
    public final boolean flags;
    public final Function0 x;
    public final Function0 finishCallback;
    public final int x2;

    /**
     * Parameters are stored in order; the final int goes to x2 and is the changed value.
     */
    public DropdownLambda(String string, int i, boolean z, long j, boolean z2, Function0 nullary, Function0 nullary2, int i2) {
        this.modifier = string;
        this.content = i;
        this.onClick = z;
        this.onDismissRequest = j;
        this.flags = z2;
        this.x = nullary;
        this.finishCallback = nullary2;

        this.x2 = i2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Setting bit 0 turns an x2 of 0 into 1 before updateChangedFlags.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(x2 | 0x1);
        V4ScreensDHubKt.drawSelectableTag(modifier, content, onClick, onDismissRequest, flags, x, finishCallback, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
