package com.telriza.app.screens;

import I4.Function2;
import com.telriza.app.rike.RikeTypes;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

/**
 * Holds one item and draws it with one of two composables chosen by kind. Kind 0 casts the item to
 * BandItem for PaipanScreenKt.renderItem, and any other kind casts it to RikeTypes.Ctx for
 * RikeDetailScreensKt.AnnotatedRowsCard.
 */
public final class KindedContent implements Function2 {
    public final int kind;
    public final Object item;
    public final int changed;

    /**
     * The item's runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public KindedContent(int changed, int kind, Object item) {
        this.kind = kind;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PaipanScreenKt.renderItem((BandItem) this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                RikeDetailScreensKt.AnnotatedRowsCard((RikeTypes.Ctx) this.item, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
