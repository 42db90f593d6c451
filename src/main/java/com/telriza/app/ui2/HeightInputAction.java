/*
 * The height stepper's + button: writes the captured height plus 0.5 into RtkSessionState as text.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeightInputAction implements Function0 {

    public final double height;

    public HeightInputAction(double height) {
        this.height = height;
    }

    @Override
    public final Object invoke() {
        RtkSessionState session = RtkSessionState.INSTANCE;
        // Adds 0.5 before formatting with 1 as the second argument. For 12.3, formatDecimal
        // receives 12.8.
        String value = V4ScreensSurveyKt.formatDecimal(this.height + 0.5, 1);
        session.getClass();
        RtkSessionState.setHeightInput(value);
        return Unit.INSTANCE;
    }
}
