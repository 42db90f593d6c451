/*
 * Packs one of four deferred UI actions into a no-argument function chosen by kind, and invoke
 * casts the three untyped slots to whatever that kind expects, always returning Unit. Kind 0 hands
 * a list and a callback to a TtsSpeaker, kind 1 queues a DianjiCallback built from a Context and
 * NavActions on a PendingRequestState, kind 2 sets one state to false and may store a building in
 * another, and every other kind stores a string in one state and null in the other.
 */
package com.telriza.app.qingnang;

import android.content.Context;

import I4.Function0;
import I4.Function1;

import com.telriza.app.dianji.DianjiCallback;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PendingRequestState;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.ArrayList;

import u0.n0_2;

import u4.Unit;

public final class QingNangTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object secondArgument;

    public QingNangTask(Object target, Object argument, Object secondArgument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                ((TtsSpeaker) this.target).speakList((ArrayList) this.argument, (Function1) this.secondArgument);
                result = Unit.INSTANCE;
                break;
            case 1:
                ((PendingRequestState) this.target).submit(new DianjiCallback((Context) this.argument, 2, (NavActions) this.secondArgument));
                result = Unit.INSTANCE;
                break;
            case 2:
                V4ScreensDHubKt.setBooleanState((n0_2) this.argument, false);
                BuildingDto building = (BuildingDto) this.target;
                // A null target leaves the second state as it was, though the boolean above has
                // already been set to false.
                if (building != null) {
                    ((n0_2) this.secondArgument).setValue(building);
                }
                result = Unit.INSTANCE;
                break;
            default:
                int marker = V4ScreensDHubKt.marker;
                String prefilledName = (String) this.target;
                ((n0_2) this.argument).setValue(prefilledName);
                ((n0_2) this.secondArgument).setValue(null);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
