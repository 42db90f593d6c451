/*
 * Defers a call to AlmanacScreen.LineList. invoke casts its first argument to a Composer and
 * passes the stored list, width and scaler, along with the changed flags after the lowest bit is
 * added through updateChangedFlags.
 */
package com.telriza.app.screens;

import I4.Function2;
import java.util.List;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class ItemListContent implements Function2 {
    public final List items;
    public final float width;
    public final DimensionScaler scaler;
    public final int changed;

    public ItemListContent(List items, float width, DimensionScaler scaler, int changed) {
        this.items = items;
        this.width = width;
        this.scaler = scaler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AlmanacScreen.LineList(this.items, this.width, this.scaler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
