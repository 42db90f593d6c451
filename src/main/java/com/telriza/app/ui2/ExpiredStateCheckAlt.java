/*
 * Guards and starts a building save driven by TargetState's pending save state. A tap made while
 * submitting is true is dropped. When S4.p_2.Y is true for the pending state, only a toast
 * appears. Otherwise submitting becomes true, and a BuildingSaveCoroutine carrying the repository,
 * building, context, navigation and both holders goes to U4.f_2.b with the captured scope. It
 * differs from ExpiredStateCheck only in which state it reads, which coroutine it builds and the
 * toast text.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.widget.Toast;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;

public final class ExpiredStateCheckAlt implements K4.a_2 {

    public final BuildingDto C$building;
    public final Context C$context;
    public final U4.E_2 C$scope;
    public final t0.p0_2 C$submitting$delegate;
    public final LuopanRepository C$repo;
    public final NavController C$nav;
    public final t0.p0_2 C$done$delegate;

    public ExpiredStateCheckAlt(U4.E_2 scope, Context context, BuildingDto building, LuopanRepository repo, NavController nav, t0.p0_2 submitting, t0.p0_2 done) {
        this.C$building = building;
        this.C$context = context;
        this.C$scope = scope;
        this.C$submitting$delegate = submitting;
        this.C$repo = repo;
        this.C$nav = nav;
        this.C$done$delegate = done;
    }

    @Override
    public final Object c() {
        boolean isNullOrEmpty;
        t0.p0_2 submitting$delegate = this.C$submitting$delegate;
        // The submitting holder is the only guard against repeated taps, and this class never
        // clears it.
        if (!(Boolean) submitting$delegate.getValue()) {
            TargetState targetState = TargetState.INSTANCE;
            targetState.getClass();
            isNullOrEmpty = S4.p_2.Y(TargetState.getPendingSaveState());
            Context context = this.C$context;
            if (isNullOrEmpty) {
                // Shown for Toast.LENGTH_SHORT (0). No holder is touched, so the user can tap
                // again once the state is restored.
                Toast.makeText(context, "状态已失效,请返回立极规重试", 0).show();
            } else {
                // This must come before the handoff, so that taps arriving during the save fail
                // the check above.
                submitting$delegate.setValue(Boolean.TRUE);
                t0.p0_2 done$delegate = this.C$done$delegate;
                LuopanRepository repo = this.C$repo;
                BuildingDto building = this.C$building;
                NavController nav = this.C$nav;
                BuildingSaveCoroutine coroutine = new BuildingSaveCoroutine(repo, building, context, nav, submitting$delegate, done$delegate, null);
                U4.f_2.b(this.C$scope, null, null, coroutine, 3);
            }
        }
        return w4.q_2.a;
    }
}
