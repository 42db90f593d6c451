/*
 * Runnable that publishes the stored ProjectDto into locationState and clears loadingState to
 * null. It then starts a ProjectMapUtil.LocationFetchBlock on scope with the repository, the
 * timeout and that same loading state. Both state writes happen synchronously inside run, before
 * the fetch block is handed to S4.f_2.b.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;

public final class LocationLoadTask implements Runnable {
    public final ProjectDto locationHolder;
    public final S4.E_2 scope;
    public final u0.n0_2 locationState;
    public final u0.n0_2 loadingState;
    public final LuopanRepository repository;
    public final long timeoutMillis;

    public LocationLoadTask(ProjectDto locationHolder, S4.E_2 scope, u0.n0_2 locationState, u0.n0_2 loadingState, LuopanRepository repository, long timeoutMillis) {
        this.locationHolder = locationHolder;
        this.scope = scope;
        this.locationState = locationState;
        this.loadingState = loadingState;
        this.repository = repository;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        ProjectDto project = locationHolder;
        locationState.setValue(project);
        u0.n0_2 loading = this.loadingState;
        // Clearing the state first means the fetch block starts from null in the state it shares,
        // not from a value left by an earlier load.
        loading.setValue(null);
        ProjectMapUtil.LocationFetchBlock fetch = new ProjectMapUtil.LocationFetchBlock(repository, timeoutMillis, loading, null);
        S4.f_2.b(scope, null, null, fetch, 3);
    }
}
