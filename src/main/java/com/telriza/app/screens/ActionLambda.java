/*
 * Holds the seven arguments of a TianxiScreenKt.LabelCard call and, when invoked with a Composer,
 * calls LabelCard again with exactly those values, so the card can be recomposed from what was
 * captured.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    public final String message;
    /**
     * Despite its name, this holds the int passed as LabelCard's second argument.
     */
    public final int modifier;
    public final boolean content;
    public final String onClick;
    public final G0.j_2 flags;
    public final Function0 x;
    public final int changed;

    public ActionLambda(String message, int i, boolean z, String onClick, G0.j_2 modifier, Function0 nullary, int i2) {
        this.message = message;
        this.modifier = i;
        this.content = z;
        this.onClick = onClick;
        this.flags = modifier;
        this.x = nullary;

        this.changed = i2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set before updateChangedFlags, so a changed value of 4 becomes 5.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        TianxiScreenKt.LabelCard(message, modifier, content, onClick, flags, x, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
