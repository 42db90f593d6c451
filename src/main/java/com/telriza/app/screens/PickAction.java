/*
 * A callback that hands the sit value of a fixed Facing to onPick and returns Unit.
 */
package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickAction implements Function0 {

    final Function1<String, Unit> onPick;

    final com.telriza.app.tfdm.FengShuiData.Facing facing;


    public PickAction(Function1<? super String, Unit> onPick, com.telriza.app.tfdm.FengShuiData.Facing facing) {
        // The unchecked cast only narrows the wildcard type; invoke passes getSit() to it.
        this.onPick = (Function1<String, Unit>) onPick;
        this.facing = facing;
    }

    @Override
    public final Object invoke() {
        this.onPick.invoke(this.facing.getSit());
        return Unit.INSTANCE;
    }
}
