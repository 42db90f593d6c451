/*
 * Serves two composables from one class: each constructor fixes variant, and invoke casts the
 * three Object fields back to the types that constructor stored before replaying LabeledValueRow
 * or hourItem. first, second and third are untyped, so their meaning depends on variant.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import v4.HourItem;

public final class ModeComposable implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag1;
    public final int flags;

    /**
     * Variant 0: three strings for LabeledValueRow, the boolean, and i as the changed mask.
     */
    public ModeComposable(int i, String str, String str2, String str3, boolean z) {
        this.variant = 0;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag1 = z;
        this.flags = i;
    }

    /**
     * Variant 1: first holds the HourItem, second the Modifier and third the click callback, while
     * the boolean is stored in flag1 and i is the changed mask.
     */
    public ModeComposable(HourItem hourItem, boolean z, Modifier modifier, Function0 function0, int i) {
        this.variant = 1;
        this.first = hourItem;
        this.flag1 = z;
        this.second = modifier;
        this.third = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches set bit 0 on the stored mask and pass it through
                // updateChangedFlags; the composer's integer is ignored.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensCKt.LabeledValueRow((String) this.first, (String) this.second, (String) this.third, this.flag1, composer, changed);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here; since the constructors only set 0 or 1, this is
            // the hourItem branch.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LuopanCardsKt.hourItem((HourItem) this.first, this.flag1, (Modifier) this.second, (Function0) this.third, composer2, changed);
                return Unit.INSTANCE;
        }
    }
}
