/*
 * Switches the screen to a given project. It writes the project into productState, clears
 * loadingState to null, and then hands a ProductFetchCoroutine to U4.f_2.b on the scope. Because
 * the clearing happens before the coroutine is created, loadingState always starts from null when
 * it is passed in, together with the repository and timestamp.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;

public final class ProductLoader implements Runnable {
    public final Project product;
    public final U4.E_2 scope;
    public final t0.p0_2 productState;
    public final t0.p0_2 loadingState;
    public final LuopanRepository repository;
    public final long timestamp;

    public ProductLoader(Project project, U4.E_2 coroutineScope, t0.p0_2 mutableState, t0.p0_2 mutableState2, LuopanRepository rtkSession, long j) {
        this.product = project;
        this.scope = coroutineScope;
        this.productState = mutableState;
        this.loadingState = mutableState2;
        this.repository = rtkSession;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        this.productState.setValue(this.product);
        this.loadingState.setValue(null);
        U4.f_2.b(this.scope, null, null, new ProductFetchCoroutine(this.repository, this.timestamp, this.loadingState, null), 3);
    }
}
