/*
 * Adds 0.5 to the stored offset, formats the sum with SurveyScreensKt.formatDouble and precision
 * argument 1, and stores the text through SurveyState.setHeightInput. An offset of 1.2 formats
 * 1.7.
 */
package com.telriza.app.screens;

public final class DisplayRoundedValueAction implements I4.a_2 {
    public final double offset;

    public DisplayRoundedValueAction(double offset) {
        this.offset = offset;
    }

    @Override
    public final Object a() {
        SurveyState surveyState = SurveyState.INSTANCE;
        String text = SurveyScreensKt.formatDouble(offset + 0.5, 1);
        surveyState.getClass();
        SurveyState.setHeightInput(text);
        return u4.q_2.a;
    }
}
