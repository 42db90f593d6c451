/*
 * Lets Compose redraw one of two chip composables that share the same signature: a text, an
 * enabled flag and a click callback. Kind 0 calls BookScreensKt.FilterChip and any other kind
 * calls LuopanHelper.StatusChip, each with the captured values and the changed mask.
 */
package com.telriza.app.book;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.screens.LuopanHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookTextLambda implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final String $text;
    public final int kind;

    /**
     * The parameters come in the order mask, kind, callback, text, flag, which differs from the
     * order the chips take them in.
     */
    public BookTextLambda(int i, int i2, Function0 function0, String str, boolean z) {
        this.kind = i2;
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // ORing in 1 marks the restarted call as forced before updateChangedFlags adjusts
                // the mask.
                BookScreensKt.FilterChip(this.$text, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 renders StatusChip.
                LuopanHelper.StatusChip(this.$text, this.$enabled, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
