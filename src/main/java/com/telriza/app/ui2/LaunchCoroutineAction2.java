/*
 * When c is called, starts a DoorSaveCoroutine on the stored U4.E_2 scope. The coroutine carries
 * the repository, the record, the building, scale, time, context, the navigation state and the
 * saved and result holders. The loading holder acts as a guard: c launches only when loading reads
 * false, and it sets loading to true first, so calls made while it is true do nothing. c itself
 * never sets loading back to false; the coroutine is given the same holder.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;

public final class LaunchCoroutineAction2 implements K4.a_2 {
    public final LuopanRecord luopan;

    public final U4.E_2 scope;

    public final t0.p0_2 loading;

    public final LuopanRepository settings;

    public final BuildingDto device;

    public final float scale;

    public final long timeMillis;

    public final Context context;

    public final NavigationActions state;

    public final boolean flag;

    public final t0.p0_2 saved;

    public final t0.m0_2 result;

    public LaunchCoroutineAction2(LuopanRecord luopan, U4.E_2 scope, t0.p0_2 loading, LuopanRepository settings, BuildingDto device, float scale, long timeMillis, Context context, NavigationActions state, boolean flag, t0.p0_2 saved, t0.m0_2 result) {
        this.luopan = luopan;
        this.scope = scope;
        this.loading = loading;
        this.settings = settings;
        this.device = device;
        this.scale = scale;
        this.timeMillis = timeMillis;
        this.context = context;
        this.state = state;
        this.flag = flag;
        this.saved = saved;
        this.result = result;
    }

    @Override
    public final Object c() {
        t0.p0_2 loading = this.loading;
        t0.p0_2 saved = this.saved;
        t0.m0_2 result = this.result;
        LuopanRecord luopan = this.luopan;
        // loading must hold a Boolean; null or any other type fails the cast.
        if (!((Boolean) loading.getValue()).booleanValue()) {
            // Set before the launch so that a second call to c sees true and returns without
            // starting another coroutine.
            loading.setValue(Boolean.TRUE);
            DoorSaveCoroutine coroutine = new DoorSaveCoroutine(settings, luopan, device, true, scale, timeMillis, context, state, loading, flag, saved, result, null);
            U4.f_2.b(scope, null, null, coroutine, 3);
        }
        return w4.q_2.a;
    }
}
