/*
 * Serves two composable calls from one class, chosen by kind. Kind 0 calls
 * AlignScreenKt.ImportSection and any other value calls TianxiScreenKt.OptionalNote. Each receives
 * the stored text, the Composer argument and the changed flags with the lowest bit set.
 */
package com.telriza.app.screens;

import I4.Function2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class DelegatingContent implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    /**
     * The constructor takes text, changed and kind in that order, which differs from the field
     * order.
     */
    public DelegatingContent(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AlignScreenKt.ImportSection(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches every non-zero kind, including negative values.
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                TianxiScreenKt.OptionalNote(this.text, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
