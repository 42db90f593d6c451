/*
 * Chooses between raising a flag for data already present and starting a download. It shares the
 * running state with the downloader it launches.
 */
package com.telriza.app.dianji;

// If the metadata state holds a value, raises the flag state; otherwise starts DianjiDownloader
// once, guarded by the running state.
public final class StartIfIdleAction implements K4.a_2 {
    public final t0.p0_2 bookState;
    public final t0.p0_2 flagState;
    public final Z4.c_2 scope;
    public final t0.p0_2 runningState;
    public final DianjiRepository repository;
    public final int index;
    public final t0.p0_2 downloadState;
    public final t0.p0_2 statusState;

    public StartIfIdleAction(int index, Z4.c_2 scope, DianjiRepository repository, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4, t0.p0_2 mutableState5) {
        this.bookState = mutableState;
        this.flagState = mutableState2;
        this.scope = scope;
        this.runningState = mutableState3;
        this.repository = repository;
        this.index = index;
        this.downloadState = mutableState4;
        this.statusState = mutableState5;
    }

    @Override
    public final Object c() {
        // The value is cast to OfflineBookMeta, so a value of another type throws
        // ClassCastException. Any non-null value only raises flagState and starts nothing.
        if (((OfflineBookMeta) this.bookState.getValue()) != null) {
            this.flagState.setValue(true);
        } else {
            Z4.c_2 scope = this.scope;
            t0.p0_2 mutableState = this.runningState;
            // A running state of true blocks a second launch. Because the state is set to true
            // before the launch, a repeat call sees true and does nothing. The running state must
            // hold a non-null Boolean.
            if (!((Boolean) mutableState.getValue()).booleanValue()) {
                mutableState.setValue(true);
                // The running state itself is passed to DianjiDownloader together with bookState
                // and the two other states. This action never sets running back to false.
                U4.f_2.b(scope, null, null, new DianjiDownloader(this.repository, this.index, this.downloadState, this.bookState, this.statusState, mutableState, null), 3);
            }
        }
        return w4.q_2.a;
    }
}
