/*
 * Each invoke creates a fresh SurveyDeleteAction and launches it in the given coroutine scope with
 * an empty extra context and default start. Nothing is tracked between calls, so repeated invokes
 * launch separate coroutines that share the same three state objects.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.SurveyDto;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click handler that builds a SurveyDeleteAction from the repository, the survey and three states,
 * then passes it to BuildersKt.launch with the scope.
 */
public final class LaunchJobAction implements Function0 {
    public final CoroutineScope scope;
    /**
     * Holds the LuopanRepository. The SurveyDto is kept in the field named repository.
     */
    public final LuopanRepository store;
    public final SurveyDto repository;
    public final MutableState textState;
    public final MutableIntState intState;
    public final MutableState errorState;

    public LaunchJobAction(CoroutineScope coroutineScope, LuopanRepository luopanRepository, SurveyDto surveyDto, MutableState mutableState, MutableIntState mutableIntState, MutableState mutableState2) {
        this.scope = coroutineScope;
        this.store = luopanRepository;
        this.repository = surveyDto;
        this.textState = mutableState;
        this.intState = mutableIntState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        MutableIntState mutableIntState = this.intState;
        MutableState mutableState = this.errorState;
        LuopanRepository luopanRepository = this.store;
        SurveyDto surveyDto = this.repository;
        MutableState mutableState2 = this.textState;
        // Arguments go in the order repository, survey, text state, int state, error state, which
        // differs from the field order.
        SurveyDeleteAction surveyDeleteAction = new SurveyDeleteAction(luopanRepository, surveyDto, mutableState2, mutableIntState, mutableState);
        // With CoroutineStart.DEFAULT the coroutine is scheduled at once. It is a child of scope,
        // so cancelling the scope cancels it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, surveyDeleteAction);
        return Unit.INSTANCE;
    }
}
