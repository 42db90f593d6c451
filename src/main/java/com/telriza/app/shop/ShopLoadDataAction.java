/*
 * No-argument callback with three behaviours selected by the constructor used. They share scope,
 * repository and state and reuse four Object slots for different types. Case 0 clears a flag state
 * and hands a CancelReturnJob to S4.f_2.b. Case 1 combines a record and two lists and passes the
 * result to V4ScreensDHubKt.mainScreen$lambda$41$lambda$31. Case 2 hands a SurveyTask to S4.f_2.b.
 * Each branch casts the slots back to what its own constructor stored, so caseIndex and slot
 * contents always come from the same constructor.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.luopanapi.SurveyDto;
import com.telriza.app.screens.SurveyTask;
import com.telriza.app.screens.V4ScreensDHubKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ShopLoadDataAction implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final LuopanRepository repository;
    /**
     * Slot meanings by caseIndex: firstValue is a state (0, 2) or the RecordDto (1), and
     * secondValue is a state (0, 2) or the first list (1). thirdValue is a state (0), the second
     * list (1) or the SurveyDto (2), and fourthValue is the Context (0) or a u0.k0_2 (1, 2).
     */
    public final Object thirdValue;
    public final MutableState state;
    public final Object firstValue;
    public final Object fourthValue;
    public final Object secondValue;

    /**
     * state and firstState are distinct holders. The intState is stored in fourthValue and the
     * second state in secondValue.
     */
    public ShopLoadDataAction(CoroutineScope scope, LuopanRepository repository, SurveyDto survey,
            MutableState state, MutableState firstState, u0.k0_2 intState, MutableState secondState) {
        caseIndex = 2;
        this.scope = scope;
        this.repository = repository;
        this.thirdValue = survey;
        this.state = state;
        this.firstValue = firstState;
        this.fourthValue = intState;
        this.secondValue = secondState;
    }

    public ShopLoadDataAction(CoroutineScope scope, MutableState state, LuopanRepository repository, Context context,
            MutableState firstState, MutableState secondState, MutableState thirdState) {
        caseIndex = 0;
        this.scope = scope;
        this.state = state;
        this.repository = repository;
        this.fourthValue = context;
        this.firstValue = firstState;
        this.secondValue = secondState;
        this.thirdValue = thirdState;
    }

    public ShopLoadDataAction(RecordDto record, ArrayList firstList, ArrayList secondList, CoroutineScope scope,
            LuopanRepository repository, MutableState state, u0.k0_2 intState) {
        caseIndex = 1;
        this.firstValue = record;
        this.secondValue = firstList;
        this.thirdValue = secondList;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
        this.fourthValue = intState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                {
                    // The flag is set to false before the job is handed over, so it is already
                    // false when S4.f_2.b is called.
                    this.state.setValue(Boolean.FALSE);
                    MutableState firstState = (MutableState) this.firstValue;
                    MutableState secondState = (MutableState) this.secondValue;
                    MutableState thirdState = (MutableState) this.thirdValue;
                    LuopanRepository luopanRepository = repository;
                    Context context = (Context) this.fourthValue;
                    CoroutineScope coroutineScope;
                    // The same scope is both passed to S4.f_2.b and captured inside
                    // CancelReturnJob.
                    S4.f_2.b(coroutineScope = this.scope, null, null,
                            new CancelReturnJob(luopanRepository, context, coroutineScope, firstState, secondState,
                                    thirdState, null),
                            3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Starts from A1.k_2.w applied to the record, combines it with the first list
                    // through v4.r_2.o0, then combines that result with the second list. The
                    // nesting fixes the order: the record's part first, then the first list, then
                    // the second.
                    ArrayList list = v4.r_2.o0(v4.r_2.o0(A1.k_2.w((RecordDto) this.firstValue),
                            (ArrayList) this.secondValue), (ArrayList) this.thirdValue);
                    MutableState state = this.state;
                    u0.k0_2 intState = (u0.k0_2) this.fourthValue;
                    // Only this branch runs its helper directly instead of handing a task to
                    // S4.f_2.b.
                    V4ScreensDHubKt.mainScreen$lambda$41$lambda$31(this.scope, repository, state, intState, list);
                    return Unit.INSTANCE;
                }
            default:
                {
                    u0.k0_2 intState = (u0.k0_2) this.fourthValue;
                    MutableState secondState = (MutableState) this.secondValue;
                    LuopanRepository luopanRepository = repository;
                    SurveyDto survey = (SurveyDto) this.thirdValue;
                    MutableState state = this.state;
                    MutableState firstState = (MutableState) this.firstValue;
                    // SurveyTask takes intState before secondState, unlike the order of this
                    // constructor's parameters.
                    SurveyTask task = new SurveyTask(luopanRepository, survey, state, firstState, intState, secondState,
                            null);
                    S4.f_2.b(this.scope, null, null, task, 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
