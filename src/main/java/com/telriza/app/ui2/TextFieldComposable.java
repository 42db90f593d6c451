/*
 * Replays MineComposablesKt.MenuRow with the count, three strings, row index, click callback and
 * two masks captured at construction. flags is the changed mask and is recomputed on each call,
 * while defaults is handed over unchanged as the last argument.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final int miCount;
    public final Function0 onClick;
    public final int rowIndex;
    public final int flags;
    public final int defaults;

    /**
     * Parameters follow the order MenuRow takes them in; flags and defaults are both plain ints,
     * so swapping them at the call site would change which one gets normalised.
     */
    public TextFieldComposable(int miCount, String title, String subtitle, String description, int rowIndex, Function0 onClick, int flags, int defaults) {
        this.miCount = miCount;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.rowIndex = rowIndex;
        this.onClick = onClick;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // Only flags gets bit 0 set and goes through updateChangedFlags; the composer's integer is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String str = this.title;
        String str2 = this.subtitle;
        MineComposablesKt.MenuRow(this.miCount, str, str2, this.description, this.rowIndex, this.onClick, currentComposer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
