/*
 * Holds one of three behaviours chosen by index, with untyped slots whose meaning depends on that
 * index. Index 0 and the default branch each check a Boolean flag and, only when it is false, set
 * it true and pass a new coroutine object with a scope to S4.f_2.b. Index 1 copies a ProjectDto's
 * id and name into two states and calls ConnectScreenKt.P and R with false. The five-argument
 * constructor always sets index 2; the six-argument one takes any index, and values other than 0
 * and 1 reach the default branch, which casts slots as the five-argument constructor stores them.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.ClaimTrialCoroutine;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.NavActions;

    public final class ShopDataLoadAction implements I4.a_2 {
    public final int index;
    public final Object context;
    public final Object state;
    public final Object target;
    public final u0.n0_2 loadingState;
    public final Object repo;

    public ShopDataLoadAction(int index, Object target, Object repo, Object context, Object state, u0.n0_2 loadingState) {
        super();
        this.index = index;
        this.target = target;
        this.loadingState = loadingState;
        this.repo = repo;
        this.context = context;
        this.state = state;
    }
    public ShopDataLoadAction(S4.E_2 scope, Context context, LuopanRepository repo, u0.n0_2 loadingState, u0.n0_2 refreshState) {
        super();
        this.index = 2;
        this.target = scope;
        this.loadingState = loadingState;
        this.repo = repo;
        this.state = refreshState;
        this.context = context;
    }
        @Override
        public final Object a() {
            switch (index) {
            case 0: {
                X4.c_2 scope = (X4.c_2)this.target;
                u0.n0_2 loadingState = this.loadingState;
                // Launch only once while a request is in flight
                if (!((Boolean) loadingState.getValue())) {
                    loadingState.setValue(Boolean.TRUE);
                    LuopanRepository repo = (LuopanRepository)this.repo;
                    Context ctx = (Context)this.context;
                    NavActions navigator = (NavActions)this.state;
                    PayResultCheckCoroutine job = new PayResultCheckCoroutine(repo, ctx, true, navigator, loadingState, null);
                    S4.f_2.b(scope, null, null, job, 3);
                }
                return u4.q_2.a;
            }
            case 1: {
                ProjectDto project = (ProjectDto)this.target;
                Long id = project.getId();
                // Here loadingState receives the project's Long id, and the repo slot is a state
                // that receives the name.
                this.loadingState.setValue(id);
                String name = project.getName();
                ((u0.n0_2)this.repo).setValue(name);
                ConnectScreenKt.P((u0.n0_2)this.context, false);
                ConnectScreenKt.R((u0.n0_2)this.state, false);
                return u4.q_2.a;
            }
            default: {
                u0.n0_2 state = this.loadingState;
                if (!((Boolean) state.getValue())) {
                    state.setValue(Boolean.TRUE);
                    // Names swap here: the guarded flag is the constructor's loadingState, while
                    // this local is its refreshState, passed third to ClaimTrialCoroutine with the
                    // flag fourth.
                    u0.n0_2 loadingState = (u0.n0_2)this.state;
                    Context ctx = (Context)this.context;
                    LuopanRepository repo = (LuopanRepository)this.repo;
                    ClaimTrialCoroutine claimTrialCoroutine = new ClaimTrialCoroutine(ctx, repo, loadingState, state, null);
                    S4.f_2.b((S4.E_2)this.target, null, null, claimTrialCoroutine, 3);
                }
                return u4.q_2.a;
            }
            }
        }
    }
