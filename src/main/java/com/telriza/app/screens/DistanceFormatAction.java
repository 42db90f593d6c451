package com.telriza.app.screens;

public final class DistanceFormatAction implements I4.a_2 {
    public final double meters;

    public DistanceFormatAction(double meters) {
        this.meters = meters;
    }

    @Override
    public final Object a() {
        // Subtract 0.5 and clamp at zero. For example, 2.3 gives 1.8 and 0.4 gives 0.
        double adjusted = this.meters - 0.5d;
        if (adjusted < 0.0d) {
            adjusted = 0.0d;
        }
        // A zero result clears the input to an empty string.
        SurveyState.setHeightInput(adjusted == 0.0d ? "" : SurveyScreensKt.formatDouble(adjusted, 1));
        return u4.q_2.a;
    }
}
