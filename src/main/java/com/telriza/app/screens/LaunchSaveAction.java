/*
 * Button action that starts an asynchronous save. It first marks the shared loading state and
 * clears any earlier error. It then launches V4ScreensDHubKt$SaveFangCoroutine in the given scope
 * with the repository, coordinates, name, tolerance, navigation and the four shared states, and
 * returns at once without waiting for the save.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;

public final class LaunchSaveAction implements I4.a_2 {
    public final S4.E_2 scope;
    public final u0.n0_2 loading;
    public final u0.n0_2 errorMessage;
    public final LuopanRepository repo;
    public final Double lat;
    public final Double lon;
    public final String name;
    public final Double tolerance;
    public final NavActions nav;
    public final u0.n0_2 pending;
    public final u0.n0_2 result;

    public LaunchSaveAction(S4.E_2 scope, u0.n0_2 loading, u0.n0_2 errorMessage, LuopanRepository repo, Double lat, Double lon, String name, Double tolerance, NavActions nav, u0.n0_2 pending, u0.n0_2 result) {
        this.scope = scope;
        this.loading = loading;
        this.errorMessage = errorMessage;
        this.repo = repo;
        this.lat = lat;
        this.lon = lon;
        this.name = name;
        this.tolerance = tolerance;
        this.nav = nav;
        this.pending = pending;
        this.result = result;
    }

    @Override
    public final Object a() {
        // Loading is raised and the old error cleared before launch, so the UI reflects the new
        // attempt even if the coroutine has not started yet.
        this.loading.setValue(Boolean.TRUE);
        this.errorMessage.setValue(null);
        // The coroutine receives the same pending, result, errorMessage and loading states, so it
        // can report its outcome through them. The trailing null is passed in the continuation
        // position.
        V4ScreensDHubKt$SaveFangCoroutine coroutine = new V4ScreensDHubKt$SaveFangCoroutine(this.repo, this.lat, this.lon, this.name, this.tolerance, this.nav, this.pending, this.result, this.errorMessage, this.loading, null);
        // Launch the save coroutine in the given scope.
        S4.f_2.b(this.scope, null, null, coroutine, 3);
        // Nothing here reads loading first, so each invocation launches another coroutine.
        return u4.q_2.a;
    }
}
