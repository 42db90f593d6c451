package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetCallback implements Function1 {
    public final float limit;
    public final MutableState offsetState;

    public OffsetCallback(float limit, MutableState offsetState) {
        this.limit = limit;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        X.b_2 it = (X.b_2) obj;
        // The value becomes the new offset itself; it is not added to the current offset the way
        // drags are.
        float shift = ((Number) it.d()).floatValue();
        LuBanRuler.updateOffset(this.limit, this.offsetState, shift);
        return Unit.INSTANCE;
    }
}
