/*
 * Packs the arguments for one of two composables into shared Object fields. The constructor used
 * fixes classId, and invoke casts the fields back to the types that constructor stored before
 * re-running AlignScreenKt.showBearingInfo or MemberCardKt.ProductCard.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogLambda implements Function2 {

    /**
     * 0 when built with the String constructor and 1 when built with the PackageVm constructor;
     * invoke treats anything but 0 as the ProductCard case.
     */
    public final int classId;
    public final Object message;
    public final Object modifier;
    public final Object content;
    public final boolean flags;
    /**
     * The caller's changed value; bit 0 is set before use, so 8 becomes 9.
     */
    public final int x;

    /**
     * The first int parameter is the changed value and is stored in x, not in classId.
     */
    public DialogLambda(final int changed, final String message, final String modifier, final String content, final boolean flags) {
        this.classId = 0;
        this.message = message;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.x = changed;
    }

    /**
     * Here modifier holds a Double and content holds a Function0, and the casts in invoke's
     * default branch rely on exactly this placement.
     */
    public DialogLambda(final PackageVm message, final boolean flags, final Double modifier, final Function0 content, final int i) {
        this.classId = 1;
        this.message = message;
        this.flags = flags;
        this.modifier = modifier;
        this.content = content;
        this.x = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            case 0:
                final Composer composer = (Composer) o;
                ((Integer) o2).intValue();
                final int n = this.x | 0x1;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(n);
                AlignScreenKt.showBearingInfo((String) this.message, (String) this.modifier, (String) this.content, this.flags, (Composer) composer, changedFlags);
                return Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) o;
                ((Integer) o2).getClass();
                final int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.x | 0x1);
                MemberCardKt.ProductCard((PackageVm) this.message, this.flags, (Double) this.modifier, (Function0) this.content, (Composer) composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
