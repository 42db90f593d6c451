/*
 * Re-invokes PointPickScreenKt.PointListByDay with a List, a long, a boolean and four Function1
 * callbacks captured at construction. The Composer comes from the first argument, and the second
 * argument is discarded.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListCallbackLambda implements Function2 {
    public final Function1 playbackSpeed;
    public final Function1 isLoading;
    public final Function1 currentPlayer;
    public final boolean quickFilters;
    public final Function1 onPeriodTypeChange;
    public final List eventManager;
    public final long speedRange;
    public final int AllFlags;

    /**
     * The four callbacks are stored out of field-name order (isLoading, currentPlayer,
     * playbackSpeed, onPeriodTypeChange), and invoke() passes them in that same order. Constructor
     * position, not field name, therefore decides each callback's slot.
     */
    public ListCallbackLambda(List list, long l, boolean bl, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int n) {
        this.eventManager = list;
        this.speedRange = l;
        this.quickFilters = bl;
        this.isLoading = function1;
        this.currentPlayer = function12;
        this.playbackSpeed = function13;
        this.onPeriodTypeChange = function14;
        this.AllFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this.AllFlags;
        // For example, a stored AllFlags of 0 becomes 1 here.
        int n3 = I4.a_2.x(n | 1);
        PointPickScreenKt.PointListByDay(
            this.eventManager, this.speedRange, this.quickFilters, this.isLoading, this.currentPlayer, this.playbackSpeed, this.onPeriodTypeChange, composer, n3);
        return Unit.INSTANCE;
    }
}
