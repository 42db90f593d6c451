/*
 * Lowers num by 0.5, floored at 0, and writes the result as the height input. For example, 2.3
 * gives 1.8, formatted by formatDecimal with 1, while 0.4 floors to 0 and writes an empty string.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZoomStepAction implements Function0 {
    public final double num;

    public ZoomStepAction(double d) {
        this.num = d;
    }

    @Override
    public final Object invoke() {
        double value = this.num - 0.5d;
        double height = value < 0.0d ? 0.0d : value;
        RtkSessionState.setHeightInput(height == 0.0d ? "" : V4ScreensSurveyKt.formatDecimal(height, 1));
        return Unit.INSTANCE;
    }
}
