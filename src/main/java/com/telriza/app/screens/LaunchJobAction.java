package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.SurveyDto;

/**
 * Click handler that builds a SurveyDeleteAction from the repository, the survey and three states,
 * then passes it to S4.f_2.b with the scope.
 */
public final class LaunchJobAction implements I4.a_2 {
    public final S4.E_2 scope;
    public final LuopanRepository store;
    public final SurveyDto repository;
    public final u0.n0_2 textState;
    public final u0.k0_2 intState;
    public final u0.n0_2 errorState;

    public LaunchJobAction(S4.E_2 coroutineScope, LuopanRepository luopanRepository, SurveyDto surveyDto, u0.n0_2 mutableState, u0.k0_2 mutableIntState, u0.n0_2 mutableState2) {
        this.scope = coroutineScope;
        this.store = luopanRepository;
        this.repository = surveyDto;
        this.textState = mutableState;
        this.intState = mutableIntState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object a() {
        u0.k0_2 mutableIntState = this.intState;
        u0.n0_2 mutableState = this.errorState;
        LuopanRepository luopanRepository = this.store;
        SurveyDto surveyDto = this.repository;
        u0.n0_2 mutableState2 = this.textState;
        // A new SurveyDeleteAction is built on every click, with null as its last argument. This
        // method returns right after handing it off.
        SurveyDeleteAction surveyDeleteAction = new SurveyDeleteAction(luopanRepository, surveyDto, mutableState2, mutableIntState, mutableState, null);
        S4.f_2.b(this.scope, null, null, surveyDeleteAction, 3);
        return u4.q_2.a;
    }
}
