/*
 * One click callback reused by four screens. Each constructor fixes kind and stores its arguments
 * in the shared fields, and c() switches on kind and casts those fields back. Kind 0 starts
 * ApplyWithdrawCoroutine, kind 1 saves record entries, kind 2 starts SendCodeCoroutine and kind 3
 * applies a chosen category.
 */
package com.telriza.app.dist;

import android.content.Context;

import com.telriza.app.auth.AuthService;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.SendCodeCoroutine;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Click handler shared by several screens; kind picks which action runs.
 */
public final class DistLoadAction implements K4.a_2 {
    public final int kind;
    public final Object subject;
    public final t0.p0_2 state;
    public final Object extra;
    public final Object target;
    public final Object env;
    public final t0.p0_2 resultState;

    /**
     * The same field holds different types per kind. For example, target is a state here, a
     * LuopanRepository for kind 1 and NavigationActions for kind 0, so the casts in c() must match
     * the constructor that set kind.
     */
    public DistLoadAction(U4.E_2 coroutineScope, t0.p0_2 mutableState, AuthService authService, t0.p0_2 mutableState2, Context context, t0.p0_2 mutableState3) {
        this.kind = 2;
        this.subject = coroutineScope;
        this.state = mutableState;
        this.extra = authService;
        this.target = mutableState2;
        this.env = context;
        this.resultState = mutableState3;
    }

    public DistLoadAction(CategoryDto categoryDto, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4, t0.p0_2 mutableState5) {
        this.kind = 3;
        this.subject = categoryDto;
        this.state = mutableState;
        this.extra = mutableState2;
        this.env = mutableState3;
        this.target = mutableState4;
        this.resultState = mutableState5;
    }

    public DistLoadAction(LuopanRecord luopanRecord, List list, U4.E_2 coroutineScope, LuopanRepository luopanRepository, t0.p0_2 mutableState, t0.m0_2 mutableIntState) {
        this.kind = 1;
        this.subject = luopanRecord;
        this.extra = list;
        this.env = coroutineScope;
        this.target = luopanRepository;
        this.state = mutableState;
        this.resultState = mutableIntState;
    }

    public DistLoadAction(Long l2, Z4.c_2 scope, t0.p0_2 mutableState, Context context, NavigationActions navigationActions, t0.m0_2 mutableIntState) {
        this.kind = 0;
        this.subject = l2;
        this.extra = scope;
        this.state = mutableState;
        this.env = context;
        this.target = navigationActions;
        this.resultState = mutableIntState;
    }

    @Override
    public final Object c() {
        w4.q_2 unit;
        switch (this.kind) {
            case 0:
                Long lIdValue = (Long) subject;
                // A null id makes the click do nothing. Otherwise the busy flag is set to TRUE
                // before the coroutine object is built and handed to U4.f_2.b with the scope held
                // in extra.
                if (lIdValue != null) {
                    long jLongValue = lIdValue.longValue();
                    t0.p0_2 mutableState = state;
                    mutableState.setValue(Boolean.TRUE);
                    t0.m0_2 mutableIntState = (t0.m0_2) resultState;
                    Context context = (Context) env;
                    NavigationActions navigationActions = (NavigationActions) target;
                    ApplyWithdrawCoroutine applyWithdrawCoroutine = new ApplyWithdrawCoroutine(context, navigationActions, jLongValue, mutableState, mutableIntState, null);
                    U4.f_2.b((Z4.c_2) extra, null, null, applyWithdrawCoroutine, 3);
                    unit = w4.q_2.a;
                } else {
                    unit = w4.q_2.a;
                }
                return unit;
            case 1:
                // The list is built by x4.s_2.o0 from B1.a_2.t applied to the record plus the
                // stored list. It is then handed, together with the scope, the repository and both
                // states, to saveValidEntries.
                ArrayList listO0 = x4.s_2.o0(B1.a_2.t((LuopanRecord) subject), (List) extra);
                t0.p0_2 mutableState2 = state;
                t0.m0_2 mutableIntState2 = (t0.m0_2) resultState;
                V4ScreensDHubKt.saveValidEntries((U4.E_2) env, (LuopanRepository) target, mutableState2, mutableIntState2, listO0);
                return w4.q_2.a;
            case 2:
                Boolean bool = Boolean.TRUE;
                t0.p0_2 mutableState3 = state;
                // The flag is set before SendCodeCoroutine is created, so it is already TRUE when
                // that coroutine receives the same state.
                mutableState3.setValue(bool);
                Context context2 = (Context) env;
                t0.p0_2 mutableState4 = resultState;
                AuthService authService = (AuthService) extra;
                t0.p0_2 mutableState5 = (t0.p0_2) target;
                SendCodeCoroutine sendCodeCoroutine = new SendCodeCoroutine(authService, mutableState5, mutableState3, context2, mutableState4, null);
                U4.f_2.b((U4.E_2) subject, null, null, sendCodeCoroutine, 3);
                return w4.q_2.a;
            // Default covers kind 3, the only other value any constructor sets. The category name
            // goes into state, extra, target and resultState are cleared to null, and false is
            // written to env through writeBoolState.
            default:
                String name = ((CategoryDto) subject).getName();
                state.setValue(name);
                ((t0.p0_2) extra).setValue(null);
                AddBuildingDialogKt.writeBoolState((t0.p0_2) env, false);
                ((t0.p0_2) target).setValue(null);
                resultState.setValue(null);
                return w4.q_2.a;
        }
    }
}
