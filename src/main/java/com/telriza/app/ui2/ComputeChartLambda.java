/*
 * Re-invokes V4ScreensDHubKt.DeleteBuildingDialog with a BuildingDto, an int and two Function0
 * callbacks captured at construction. The Composer comes from the first argument, and the int
 * second argument is ignored. AllFlags is passed to the dialog as a plain argument, while
 * _fl_detail carries the changed bits.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import com.telriza.app.luopanapi.BuildingDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComputeChartLambda implements Function2 {
    public final Function0 activityRef;
    public final int AllFlags;
    public final int _fl_detail;
    public final BuildingDto results;
    public final Function0 onUiDestroy;

    public ComputeChartLambda(BuildingDto buildingDto, int n, Function0 function0, Function0 function02, int n2) {
        this.results = buildingDto;
        this.AllFlags = n;
        this.activityRef = function0;
        this.onUiDestroy = function02;
        this._fl_detail = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = this._fl_detail;
        // _fl_detail | 1 sets bit 0 (for example, 0 becomes 1) before the value goes through
        // I4.a_2.x.
        int n3 = I4.a_2.x(n | 1);
        V4ScreensDHubKt.DeleteBuildingDialog(
            this.results, this.AllFlags, this.activityRef, this.onUiDestroy, composer, n3);
        return Unit.INSTANCE;
    }
}
