/*
 * Re-runs PaipanScreenKt.drawPlateTable with the placeholder, item list, boolean, selection, label
 * and Function1 captured here. The changed value comes from flags, and extra is passed unchanged
 * as the final argument.
 */
package com.telriza.app.screens;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda2 implements Function2 {

    public final String placeholder;

    /**
     * Stored as passed, so the same List instance goes to drawPlateTable on each invoke.
     */
    public final List<String> items;

    public final boolean drop;

    public final String selection;

    public final String label;

    public final Function1 onUnselected;

    public final int flags;

    public final int extra;

    /**
     * flags and extra are both ints, but only flags is OR-ed with 1 and run through
     * updateChangedFlags (flags 2 gives 3); extra goes through as is.
     */
    public TextFieldLambda2(final String placeholder, final List<String> items, final boolean drop, final String selection, final String label, final Function1 onUnselected, final int flags, final int extra) {
        this.placeholder = placeholder;
        this.items = items;
        this.drop = drop;
        this.selection = selection;
        this.label = label;
        this.onUnselected = onUnselected;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        PaipanScreenKt.drawPlateTable(this.placeholder, this.items, this.drop, this.selection, this.label, this.onUnselected, (Composer) composer, changedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
