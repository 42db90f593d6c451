/*
 * A no-argument action that branches on the boolean in enabledState: when true it hands the
 * callback and both states to MagDeclinationKt.applyDegreeInput; when false it calls the callback
 * with DeclinationFormat.normalizeAngle of the stored offset minus 1, so an offset of 10 sends
 * normalizeAngle(9.0).
 */
package com.telriza.app.screens;

import com.telriza.app.geo.DeclinationFormat;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleActionRunner implements Function0 {
    public final Function1 callback;
    public final double offset;
    public final MutableState enabledState;
    public final MutableState valueState;

    public ToggleActionRunner(Function1 callback, double offset, MutableState enabledState, MutableState valueState) {
        this.callback = callback;
        this.offset = offset;
        this.enabledState = enabledState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.enabledState;
        // enabledState must hold a Boolean; null or another type throws here before the callback
        // is touched.
        boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
        Function1 unary = this.callback;
        if (booleanValue) {
            MagDeclinationKt.applyDegreeInput(unary, this.valueState, mutableState);
        } else {
            DeclinationFormat.INSTANCE.getClass();
            unary.invoke(DeclinationFormat.normalizeAngle(this.offset - 1));
        }
        return Unit.INSTANCE;
    }
}
