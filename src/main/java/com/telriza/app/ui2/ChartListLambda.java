/*
 * Re-invokes V4ScreensSurveyKt.PolygonMeasureDetails with the list and two ints captured at
 * construction. The Composer comes from the first argument, and the int second argument is read
 * but not used.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChartListLambda implements Function2 {
    public final int AllFlags;
    public final List diagnosticIds;
    public final int diagnosticToShow;
    public final int _fl_detail;

    public ChartListLambda(List list, int n, int n2, int n3) {
        this.diagnosticIds = list;
        this.diagnosticToShow = n;
        this.AllFlags = n2;
        this._fl_detail = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this._fl_detail;
        // The stored _fl_detail value is ORed with 1 before it goes through I4.a_2.x. For example,
        // 4 becomes 5, so bit 0 is set on the value handed to I4.a_2.x.
        int n3 = I4.a_2.x(n | 1);
        V4ScreensSurveyKt.PolygonMeasureDetails(
            this.diagnosticIds, this.diagnosticToShow, this.AllFlags, composer, n3);
        return Unit.INSTANCE;
    }
}
