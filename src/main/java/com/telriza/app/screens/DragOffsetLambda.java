package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragOffsetLambda implements Function2 {
    public final a1.d_2 tracker;
    public final float width;
    public final MutableState offsetState;
    public final float limit;

    public DragOffsetLambda(a1.d_2 tracker, float width, MutableState offsetState, float limit) {
        this.tracker = tracker;
        this.width = width;
        this.offsetState = offsetState;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object result, Object delta) {
        Z0.w_2 change = (Z0.w_2) result;
        float dragAmount = (Float) delta;
        this.tracker.a(change.b, change.c);
        MutableState offsetState = this.offsetState;
        // Scaling by 2/width maps a full-width drag to 2 units, so width 400 and drag +100 lower
        // the offset by 0.5.
        float nextOffset = LuBanRuler.getOffset(offsetState) - ((dragAmount / this.width) * 2.0f);
        LuBanRuler.updateOffset(this.limit, offsetState, nextOffset);
        change.a();
        return Unit.INSTANCE;
    }
}
