/*
 * Replays V4ScreensDHubKt.showMuteCaption with a label, a selected flag and two ints kept from
 * construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoolStringComposable implements Function2 {
    public final String label;
    public final boolean selected;
    public final int flags;
    public final int id;

    /**
     * The first int becomes the changed mask; the second, named description, is stored as id and
     * passed unchanged as the last argument of showMuteCaption.
     */
    public BoolStringComposable(int id, int description, String value, boolean argValue) {
        this.label = value;
        this.selected = argValue;
        this.flags = id;
        this.id = description;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags; the composer's integer is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        V4ScreensDHubKt.showMuteCaption(this.label, this.selected, currentComposer, changed, id);
        return Unit.INSTANCE;
    }
}
