/*
 * When c is called, marks the save as in progress, clears any earlier error and launches a
 * SaveFangCoroutine on the stored U4.E_2 scope. The coroutine gets the coordinates, the name, the
 * altitude and the done, flag, error and loading holders. c does not check loading first, so each
 * call starts another coroutine.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class SaveAndLaunchAction implements K4.a_2 {
    public final U4.E_2 scope;

    public final t0.p0_2 loading;

    public final t0.p0_2 error;

    public final LuopanRepository luopan;

    public final Double latitude;

    public final Double longitude;

    public final String name;

    public final Double altitude;

    public final NavigationActions host;

    public final t0.p0_2 done;

    public final t0.p0_2 flag;

    public SaveAndLaunchAction(U4.E_2 scope, t0.p0_2 loading, t0.p0_2 error, LuopanRepository luopan, Double latitude, Double longitude, String name, Double altitude, NavigationActions host, t0.p0_2 done, t0.p0_2 flag) {
        this.scope = scope;
        this.loading = loading;
        this.error = error;
        this.luopan = luopan;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.altitude = altitude;
        this.host = host;
        this.done = done;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        t0.p0_2 loading = this.loading;
        // Set before the launch, so any reader sees true from the moment c returns.
        loading.setValue(Boolean.TRUE);
        t0.p0_2 error = this.error;
        // Cleared first so that an error from an earlier attempt is not left showing while the new
        // one runs.
        error.setValue(null);
        t0.p0_2 done = this.done;
        t0.p0_2 flag = this.flag;
        // latitude, longitude and altitude are boxed Doubles and are passed as stored, null
        // included.
        SaveFangCoroutine coroutine = new SaveFangCoroutine(luopan, latitude, longitude, name, altitude, host, done, flag, error, loading, null);
        U4.f_2.b(scope, null, null, coroutine, 3);
        return w4.q_2.a;
    }
}
