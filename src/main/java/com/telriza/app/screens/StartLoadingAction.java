/*
 * Starts a project save: it marks the screen busy through $state, clears any old error, then hands
 * a new SurveySaveProjCoroutine to f_2.b with the captured scope and returns without waiting. The
 * coroutine receives the repository, the project and the shared state holders, including $state
 * and $error, so it can update them later.
 */
package com.telriza.app.screens;

import I4.a_2;
import S4.E_2;
import S4.f_2;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import u0.k0_2;
import u0.n0_2;
import u4.q_2;

public final class StartLoadingAction implements a_2 {
    public final E_2 $scope;
    public final n0_2 $state;
    public final n0_2 $error;
    public final LuopanRepository $repository;
    public final ProjectDto $project;
    public final n0_2 $isBusy;
    public final n0_2 $topicId;
    public final n0_2 $step;
    public final n0_2 $refreshToken;
    public final n0_2 $autoScrollToLatest;
    public final k0_2 $uiVersion;
    public final n0_2 $activeStack;

    public StartLoadingAction(E_2 coroutineScope, n0_2 mutableState, n0_2 mutableState2, LuopanRepository luopanRepository, ProjectDto projectDto, n0_2 mutableState3, n0_2 mutableState4, n0_2 mutableState5, n0_2 mutableState6, n0_2 mutableState7, k0_2 mutableIntState, n0_2 mutableState8) {
        this.$scope = coroutineScope;
        this.$state = mutableState;
        this.$error = mutableState2;
        this.$repository = luopanRepository;
        this.$project = projectDto;
        this.$isBusy = mutableState3;
        this.$topicId = mutableState4;
        this.$step = mutableState5;
        this.$refreshToken = mutableState6;
        this.$autoScrollToLatest = mutableState7;
        this.$uiVersion = mutableIntState;
        this.$activeStack = mutableState8;
    }

    @Override
    public final Object a() {
        int i = SurveyScreensKt.NONE_ID;
        Boolean valueOf = Boolean.TRUE;
        // Both writes happen before the handoff, so nothing the coroutine later writes to $error
        // or $state is overwritten by this action.
        this.$state.setValue(valueOf);
        this.$error.setValue(null);
        // The coroutine's argument order differs from the field order here: $state and $error come
        // near the end, and the final argument is null.
        f_2.b(this.$scope, null, null, new SurveySaveProjCoroutine(this.$repository, this.$project, this.$isBusy, this.$topicId, this.$step, this.$refreshToken, this.$autoScrollToLatest, this.$state, this.$uiVersion, this.$activeStack, this.$error, null), 3);
        return q_2.a;
    }
}
