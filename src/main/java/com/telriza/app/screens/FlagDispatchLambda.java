package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telriza.app.luopanapi.BuildingDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagDispatchLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public FlagDispatchLambda(BuildingDto buildingDto, boolean flag, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 1;
        this.subject = buildingDto;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    public FlagDispatchLambda(boolean flag, String message, Function0 firstAction, Function0 secondAction, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.subject = message;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int $changed;
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) obj;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectScreenKt.showPurchasePrompt(this.flag, (String) this.subject, this.firstAction, this.secondAction, $composer, $changed);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here and casts subject to BuildingDto.
            default:
                Composer $composer2 = (Composer) obj;
                $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V4ScreensDHubKt.buildingCard((BuildingDto) this.subject, this.flag, this.firstAction, this.secondAction, $composer2, $changed);
                return Unit.INSTANCE;
        }
    }
}
