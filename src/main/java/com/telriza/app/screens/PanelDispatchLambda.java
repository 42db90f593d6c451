package com.telriza.app.screens;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.luopanapi.BuildingDto;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelDispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Function0 action;
    public final Object second;
    public final int changed;

    public PanelDispatchLambda(BuildingDto building, Function0 action, Function1 onMove, int changed) {
        this.kind = 2;
        this.first = building;
        this.action = action;
        this.second = onMove;
        this.changed = changed;
    }

    public PanelDispatchLambda(Object first, Object second, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int $changed;
        // The Composer cast is shared by all three branches.
        Composer $composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoordinateHelper.MapChooserSheet((List) this.first, (Context) this.second, this.action, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V4ScreensDHubKt.drawLockedBadge((String) this.first, (String) this.second, this.action, $composer, $changed);
                return Unit.INSTANCE;
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V4ScreensDHubKt.MoveBuildingDialog((BuildingDto) this.first, this.action, (Function1) this.second, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
