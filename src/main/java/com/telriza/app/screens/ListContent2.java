/*
 * Rebuilds a SurveyScreensKt.PointList call from stored arguments whenever invoked with a
 * Composer. The modifier, points, PointList value, selection callback and defaults mask go through
 * unchanged. changed gets its lowest bit set before it goes through updateChangedFlags.
 */
package com.telriza.app.screens;

import E0.PointList;
import G0.Modifier;
import I4.Function1;
import I4.Function2;
import java.util.List;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class ListContent2 implements Function2 {
    public final Modifier modifier;
    public final List points;
    public final PointList pointList;
    /**
     * Handed to PointList; this class never calls it directly.
     */
    public final Function1 onSelect;
    public final int changed;
    public final int defaults;

    public ListContent2(Modifier modifier, List points, PointList pointList, Function1 onSelect, int changed, int defaults) {
        this.modifier = modifier;
        this.points = points;
        this.pointList = pointList;
        this.onSelect = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        SurveyScreensKt.PointList(this.modifier, this.points, this.pointList, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
