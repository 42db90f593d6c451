/*
 * Callback that commits the current alignment input by passing the navigator, seven state holders
 * and the literal tag sit-face to AlignScreenKt.commitInput.
 */
package com.telriza.app.screens;

public final class SitFaceAction implements I4.a_2 {
    public final NavActions navigator;
    public final u0.n0_2 surveyState;
    public final u0.n0_2 resultState;
    public final u0.n0_2 phaseState;
    public final u0.n0_2 pointState;


    public final u0.n0_2 pathState;
    public final u0.n0_2 statusState;
    public final u0.n0_2 errorState;

    public SitFaceAction(NavActions navigator, u0.n0_2 surveyState, u0.n0_2 resultState, u0.n0_2 phaseState, u0.n0_2 pointState, u0.n0_2 pathState, u0.n0_2 statusState, u0.n0_2 errorState) {
        this.navigator = navigator;
        this.surveyState = surveyState;
        this.resultState = resultState;
        this.phaseState = phaseState;
        this.pointState = pointState;
        this.pathState = pathState;
        this.statusState = statusState;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        // The states are passed in constructor order (survey, result, phase, point, path, status,
        // error), followed by the sit-face string as the last argument.
        AlignScreenKt.commitInput(this.navigator, this.surveyState, this.resultState, this.phaseState, this.pointState, this.pathState, this.statusState, this.errorState, "sit-face");
        return u4.q_2.a;
    }
}
