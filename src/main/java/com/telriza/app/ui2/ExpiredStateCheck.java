/*
 * A click handler that starts saving a building once the TfdmStorage state passes its check. It
 * reads the submitting holder first, so a tap made during a save does nothing. When S4.p_2.Y is
 * true for the stored state, it only shows a toast. Otherwise it marks submitting as true and
 * hands U4.f_2.b the captured scope and a SaveBuildingCoroutine built from the repository,
 * building, context, navigation and both holders.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.widget.Toast;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.tfdm.TfdmStorage;

public final class ExpiredStateCheck implements K4.a_2 {

    public final BuildingDto C$building;
    public final Context C$context;
    public final U4.E_2 C$scope;
    public final t0.p0_2 C$submitting$delegate;
    public final LuopanRepository C$repo;
    public final NavController C$nav;
    public final t0.p0_2 C$done$delegate;

    public ExpiredStateCheck(U4.E_2 scope, Context context, BuildingDto building, LuopanRepository repo, NavController nav, t0.p0_2 submitting, t0.p0_2 done) {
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
        // The handler acts only while submitting reads false. Nothing in this class sets it back.
        if (!(Boolean) submitting$delegate.getValue()) {
            TfdmStorage tfdmStorage = TfdmStorage.INSTANCE;
            tfdmStorage.getClass();
            isNullOrEmpty = S4.p_2.Y(TfdmStorage.getState());
            Context context = this.C$context;
            if (isNullOrEmpty) {
                // 0 is Toast.LENGTH_SHORT. No holder changes on this path, so a later tap checks
                // the state again.
                Toast.makeText(context, "状态已失效,请返回天父地母重试", 0).show();
            } else {
                // Submitting is set before the work is handed off. A repeat tap that arrives
                // before it is reset is then ignored by the check above.
                submitting$delegate.setValue(Boolean.TRUE);
                t0.p0_2 done$delegate = this.C$done$delegate;
                LuopanRepository repo = this.C$repo;
                BuildingDto building = this.C$building;
                NavController nav = this.C$nav;
                SaveBuildingCoroutine coroutine = new SaveBuildingCoroutine(repo, building, context, nav, submitting$delegate, done$delegate, null);
                U4.f_2.b(this.C$scope, null, null, coroutine, 3);
            }
        }
        return w4.q_2.a;
    }
}
