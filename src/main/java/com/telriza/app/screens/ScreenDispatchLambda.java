package com.telriza.app.screens;

import almanac.DayResult2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.rike.HuangliExtras;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenDispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ScreenDispatchLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Stores its first Function0 parameter in third and its second in second, and the kind 2
     * branch undoes this swap.
     */
    public ScreenDispatchLambda(String first, Function0 third, Function0 second, int changed) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int kind = this.kind;
        Composer $composer = (Composer) obj;
        int $changed;
        switch (kind) {
            case 0:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoordinateHelper.PointPickerDialog((List) this.first, (Function1) this.second, (Function0) this.third, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectScreenKt.NewProjectScreen((AppNavigator) this.first, (String) this.second, (String) this.third, $composer, $changed);
                return Unit.INSTANCE;
            case 2:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passing third before second restores the constructor's parameter order, so
                // ConfirmCancelButtons receives the two actions in the order they were given.
                MeasureScreensKt.ConfirmCancelButtons((String) this.first, (Function0) this.third, (Function0) this.second, $composer, $changed);
                return Unit.INSTANCE;
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AlmanacScreen.LuckHeader((DayResult2) this.first, (HuangliExtras) this.second, (DimensionScaler) this.third, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
