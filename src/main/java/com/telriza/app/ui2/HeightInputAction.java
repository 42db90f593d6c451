/*
 * When invoked, writes the captured angle into RtkSessionState as a height string.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeightInputAction implements Function0 {

    public final double C$cursorDegrees;

    public HeightInputAction(double cursorDegrees) {
        this.C$cursorDegrees = cursorDegrees;
    }

    @Override
    public final Object invoke() {
        RtkSessionState session = RtkSessionState.INSTANCE;
        // Adds 0.5 before formatting with 1 as the second argument. For 12.3, formatDecimal
        // receives 12.8.
        String value = V4ScreensSurveyKt.formatDecimal(this.C$cursorDegrees + 0.5, 1);
        session.getClass();
        RtkSessionState.setHeightInput(value);
        return Unit.INSTANCE;
    }
}
