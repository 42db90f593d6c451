/*
 * Stores the arguments of RikeDetailScreensKt.CourseDetailCard so the card can be drawn later
 * through the two-argument function interface. invoke treats its first argument as the Composer
 * and unboxes the second only as a type check. It then forwards the context, day result, position,
 * title and changed flags with the lowest bit set.
 */
package com.telriza.app.screens;

import I4.Function2;
import com.telriza.app.rike.RikeTypes;
import almanac.DayResult2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class ItemContent implements Function2 {
    public final RikeTypes.Ctx ctx;
    public final DayResult2 dayResult;
    public final int position;
    public final String title;
    public final int changed;

    public ItemContent(RikeTypes.Ctx ctx, DayResult2 dayResult, int position, String title, int changed) {
        this.ctx = ctx;
        this.dayResult = dayResult;
        this.position = position;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        RikeDetailScreensKt.CourseDetailCard(this.ctx, this.dayResult, this.position, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
