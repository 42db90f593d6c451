/*
 * One click handler with three behaviours, chosen by mode, which each constructor fixes: save a
 * building (0), delete a category (1) or delete a batch of points (2). The generic fields target,
 * environment and completion hold different types per mode. a casts them in ways that only match
 * the constructor that set mode. Whenever a branch schedules work, it hands S4.f_2.b a coroutine
 * object that also receives errorState.
 */
package com.telriza.app.screens;

import android.content.Context;
import android.widget.Toast;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.tfdm.TargetState;

public final class MultiModeAction implements I4.a_2 {
    public final S4.E_2 scope;
    /**
     * Its meaning depends on mode: a saving flag in mode 0, the delete confirmation in mode 1 and
     * a busy flag in mode 2.
     */
    public final u0.n0_2 controlState;
    public final Object target;       // BuildingDto, String or E0.s_2
    public final LuopanRepository repository;
    public final Object environment;  // Context or u0.k0_2
    public final u0.n0_2 errorState;
    public final Object completion;   // NavActions, u0.n0_2 or u0.k0_2
    /**
     * Only the constructors set this, to 0, 1 or 2. a treats every value other than 0 and 1 as a
     * batch delete.
     */
    public final int mode;

    // Variant 0 — TargetState save
    public MultiModeAction(S4.E_2 scope, Context context, BuildingDto building, LuopanRepository repository,
                    NavActions nav, u0.n0_2 savingState, u0.n0_2 errorState) {
        mode = 0;
        this.target = building;
        this.environment = context;
        this.scope = scope;
        this.controlState = savingState;
        this.repository = repository;
        this.completion = nav;
        this.errorState = errorState;
    }

    // Variant 1 — Delete category
    public MultiModeAction(S4.E_2 scope, u0.n0_2 deleteConfirmState, LuopanRepository repository,
                    String categoryToDelete, u0.n0_2 errorState, u0.k0_2 refreshTrigger,
                    u0.n0_2 deleteInProgress) {
        mode = 1;
        this.scope = scope;
        this.controlState = deleteConfirmState;
        this.repository = repository;
        this.target = categoryToDelete;
        this.errorState = errorState;
        this.environment = refreshTrigger;
        this.completion = deleteInProgress;
    }

    // Variant 2 — Batch delete
    public MultiModeAction(E0.s_2 points, S4.E_2 scope, Context context, LuopanRepository repository,
                    u0.k0_2 refreshCounter, u0.n0_2 busyState, u0.n0_2 errorState) {
        this.mode = 2;
        this.scope = scope;
        this.controlState = busyState;
        this.target = points;
        this.repository = repository;
        this.environment = context;
        this.errorState = errorState;
        this.completion = refreshCounter;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                Boolean disabled = (Boolean) controlState.getValue();
                // While controlState is true the tap is ignored, so only one save is scheduled at
                // a time.
                if (!disabled.booleanValue()) {
                    String invalid = TargetState.getPendingSaveState();
                    boolean blank = Q4.p_2.W(invalid);
                    Context ctx = (Context) environment;
                    // When Q4.p_2.W returns true for the pending save state, a toast is shown
                    // instead of saving, and controlState keeps its value.
                    if (blank) {
                        Toast.makeText(ctx, "状态已失效,请返回天父地母重试", 0).show();
                    } else {
                        // controlState becomes true before scheduling, so later taps hit the guard
                        // above. SaveBuildingSuspendLambda gets the building, the context, the
                        // NavActions held in completion, controlState and errorState.
                        controlState.setValue(Boolean.TRUE);
                        u0.n0_2 errors = errorState;
                        S4.f_2.b(scope, null, null, new SaveBuildingSuspendLambda(repository, (BuildingDto) target, ctx, (NavActions) completion, controlState, errors, null), 3);
                    }
                }
                return u4.q_2.a;
            }

            case 1: {
                // The confirmation state is cleared before the delete is scheduled, so it is reset
                // whatever the outcome.
                controlState.setValue(null);
                S4.E_2 s = scope;
                LuopanRepository repo = repository;
                String uid = (String) target;
                // In this mode environment carries the refresh trigger and completion carries the
                // in-progress state. Both go to DeleteCategoryAction along with the category
                // string.
                S4.f_2.b(
                        s, null, null,
                        new DeleteCategoryAction(
                                repo, uid,
                                errorState,
                                (u0.k0_2) environment, (u0.n0_2) completion,
                                null),
                        3);
                return u4.q_2.a;
            }

            default: {
                // Here controlState is set to false without being checked first, and it is not
                // passed on. BatchDeleteCoroutine gets the points, the repository, the context,
                // errorState and the refresh counter held in completion.
                controlState.setValue(Boolean.FALSE);
                S4.E_2 s2 = scope;
                E0.s_2 list = (E0.s_2) target;
                LuopanRepository repo2 = repository;
                Context ctx2 = (Context) environment;
                u0.n0_2 delState = errorState;
                S4.f_2.b(s2, null, null, new BatchDeleteCoroutine(list, repo2, ctx2, delState, (u0.k0_2) completion, null), 3);
                return u4.q_2.a;
            }
        }
    }
}
