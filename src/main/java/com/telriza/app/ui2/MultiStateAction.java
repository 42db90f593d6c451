/*
 * Packs four unrelated click actions into one K4.a_2. Each constructor fixes mode and stores its
 * arguments in the shared payload, listOrCallback, extra, state and sink fields, and c()
 * dispatches on mode. Because each method casts the fields back, a field's type depends on which
 * constructor built the object. For example, listOrCallback is a t0.p0_2 in modes 0, 1 and 3 but a
 * LuopanRecord in mode 2. Mode numbers do not follow declaration order: the navigation constructor
 * is mode 1 although it is declared last.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import com.telriza.app.luopanapi.SurveyDto;
import com.telriza.app.shop.ShopPayRefreshAction;
import java.util.List;

public final class MultiStateAction implements K4.a_2 {
    // Selects which constructor's action c() performs
    public final int mode;
    public final Object payload;
    public final Object listOrCallback;
    public final Object extra;
    public final U4.E_2 scope;
    public final LuopanRepository repository;
    public final t0.p0_2 state;
    public final t0.p0_2 sink;

    public MultiStateAction(U4.E_2 coroutineScope, LuopanRepository rtkSession, Project project, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4) {
        this.mode = 0;
        this.payload = project;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.listOrCallback = mutableState2;
        this.extra = mutableState3;
        this.repository = rtkSession;
        this.sink = mutableState4;
    }

    /**
     * Here sink receives a t0.m0_2. Storing it in the t0.p0_2 field compiles only because it is a
     * subtype, and confirmDeleteRecord casts it back before use.
     */
    public MultiStateAction(K4.q_2 confirm, LuopanRecord record, List list, U4.E_2 coroutineScope, LuopanRepository rtkSession, t0.p0_2 mutableState, t0.m0_2 mutableIntState) {
        this.mode = 2;
        this.payload = confirm;
        this.listOrCallback = record;
        this.extra = list;
        this.scope = coroutineScope;
        this.repository = rtkSession;
        this.state = mutableState;
        this.sink = mutableIntState;
    }

    public MultiStateAction(U4.E_2 coroutineScope, LuopanRepository rtkSession, SurveyDto surveyDto, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.m0_2 mutableIntState, t0.p0_2 mutableState3) {
        this.mode = 3;
        this.scope = coroutineScope;
        this.repository = rtkSession;
        this.payload = surveyDto;
        this.state = mutableState;
        this.listOrCallback = mutableState2;
        this.sink = mutableIntState;
        this.extra = mutableState3;
    }

    public MultiStateAction(U4.E_2 coroutineScope, t0.p0_2 mutableState, NavigationActions navigationActions, t0.p0_2 mutableState2, t0.p0_2 mutableState3, LuopanRepository rtkSession, t0.p0_2 mutableState4) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.payload = navigationActions;
        this.listOrCallback = mutableState2;
        this.extra = mutableState3;
        this.repository = rtkSession;
        this.sink = mutableState4;
    }

    /**
     * Mode 0 shows the chosen project at once and resets listOrCallback to false and extra to
     * x4.u_2.a. Only then does it hand an ImportZuoSheetLoader to U4.f_2.b, so the loader receives
     * those two states already reset, along with sink.
     */
    private Object loadProject() {
        Project project = (Project) this.payload;
        this.state.setValue(project);
        ((t0.p0_2) this.listOrCallback).setValue(Boolean.FALSE);
        ((t0.p0_2) this.extra).setValue(x4.u_2.a);
        U4.f_2.b(this.scope, null, null, new ImportZuoSheetLoader(this.repository, project, this.sink, (t0.p0_2) this.listOrCallback, (t0.p0_2) this.extra, null), 3);
        return w4.q_2.a;
    }

    private Object deleteAllRecords() {
        // Ignored while a deletion is already running
        if (!((Boolean) this.state.getValue()).booleanValue()) {
            // state becomes true before DeleteAllRecordsLambda is built and launched, so a second
            // tap that arrives meanwhile sees true and does nothing. The same state is passed to
            // the lambda as its last argument.
            this.state.setValue(Boolean.TRUE);
            U4.f_2.b(this.scope, null, null, new DeleteAllRecordsLambda(null, this.repository, (NavigationActions) this.payload, (t0.p0_2) this.listOrCallback, (t0.p0_2) this.extra, this.sink, this.state), 3);
        }
        return w4.q_2.a;
    }

    /**
     * Mode 2 deletes nothing itself. It builds a title and a message and hands them to the K4.q_2
     * callback's h method, together with a ShopPayRefreshAction carrying the record, its list, the
     * scope, the repository and both states.
     */
    private Object confirmDeleteRecord() {
        LuopanRecord record = (LuopanRecord) this.listOrCallback;
        String leadingMarksRemoved = S4.p_2.e0(record.getName(), "内·");
        List list = (List) this.extra;
        // The count passed to F.B_2.c is the size of the list given to the constructor, for
        // example 3 for three items.
        String message = F.B_2.c(list.size(), "该坐向及其 ", " 条动象将一并删除。");
        ((K4.q_2) this.payload).h(leadingMarksRemoved, message, new ShopPayRefreshAction(record, list, this.scope, this.repository, this.state, (t0.m0_2) this.sink));
        return w4.q_2.a;
    }

    /**
     * Mode 3 hands a RenameSurveyJob to U4.f_2.b with the survey and all four states, with sink
     * recast to t0.m0_2.
     */
    private Object renameSurvey() {
        U4.f_2.b(this.scope, null, null, new RenameSurveyJob(this.repository, (SurveyDto) this.payload, this.state, (t0.p0_2) this.listOrCallback, (t0.m0_2) this.sink, (t0.p0_2) this.extra, null), 3);
        return w4.q_2.a;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                return loadProject();
            case 1:
                return deleteAllRecords();
            case 2:
                return confirmDeleteRecord();
            // The default branch serves mode 3, since the constructors never set any other value.
            default:
                return renameSurvey();
        }
    }
}
