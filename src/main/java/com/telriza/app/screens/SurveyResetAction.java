/*
 * Resets one of two flows and then navigates. Action 0 sets state to false, marks the measure
 * return, resets the axis registry and pushes B1_AXIS. Every other action sets state to null,
 * resets SurveyState and pushes SURVEY_MAIN.
 */
package com.telriza.app.screens;

public final class SurveyResetAction implements I4.a_2 {
    public final int action;
    public final u0.n0_2 state;
    public final NavActions navigator;

    public SurveyResetAction(NavActions navigator, u0.n0_2 state, int i) {
        this.action = i;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object a() {
        NavActions navigator = this.navigator;
        u0.n0_2 state = this.state;
        switch (this.action) {
            case 0:
                // State is changed and the registries are reset before the push, so the page is
                // requested only after the reset values are in place.
                state.setValue(Boolean.FALSE);
                MeasureState.INSTANCE.getClass();
                MeasureState.setMeasureReturn(true);
                PointRegistry.INSTANCE.getClass();
                PointRegistry.resetAxis();
                navigator.getPush().b(PageId.B1_AXIS);
                return u4.q_2.a;
            default:
                int zero = HomeScreenUi.ZERO;
                state.setValue(null);
                SurveyState.INSTANCE.getClass();
                SurveyState.reset();
                navigator.getPush().b(PageId.SURVEY_MAIN);
                return u4.q_2.a;
        }
    }
}
