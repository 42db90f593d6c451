/*
 * Tap action that saves a door record for a building at a given degree. The shared saving state
 * acts as a busy guard: the first tap sets it and launches SaveDoorCoroutine in the given scope,
 * and later taps do nothing until something sets saving back to false. The coroutine receives the
 * context, navigation, the checked flag and the done and counter states along with the record
 * data.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;

public final class PaidPollAction implements I4.a_2 {
    public final RecordDto record;
    public final S4.E_2 scope;
    public final u0.n0_2 saving;
    public final LuopanRepository repo;
    public final BuildingDto building;
    public final float degree;
    public final long id;
    public final Context context;
    public final NavActions nav;
    public final boolean checked;
    public final u0.n0_2 done;
    public final u0.k0_2 counter;

    public PaidPollAction(RecordDto record, S4.E_2 scope, u0.n0_2 saving, LuopanRepository repo, BuildingDto building, float degree, long id, Context context, NavActions nav, boolean checked, u0.n0_2 done, u0.k0_2 counter) {
        this.record = record;
        this.scope = scope;
        this.saving = saving;
        this.repo = repo;
        this.building = building;
        this.degree = degree;
        this.id = id;
        this.context = context;
        this.nav = nav;
        this.checked = checked;
        this.done = done;
        this.counter = counter;
    }

    @Override
    public final Object a() {
        // Ignore repeated taps while a save is in progress.
        if (!(Boolean) this.saving.getValue()) {
            // Setting saving before the launch, not inside the coroutine, means a second tap that
            // arrives before the coroutine runs already sees TRUE and is ignored.
            this.saving.setValue(Boolean.TRUE);
            // The coroutine is handed the same saving state. Nothing here clears it, so the guard
            // depends on that state being reset elsewhere. The fourth argument is a fixed false.
            SaveDoorCoroutine coroutine = new SaveDoorCoroutine(this.repo, this.record, this.building, false, this.degree, this.id, this.context, this.nav, this.saving, this.checked, this.done, this.counter, null);
            S4.f_2.b(this.scope, null, null, coroutine, 3);
        }
        return u4.q_2.a;
    }
}
