/*
 * Resets four state holders on c: saved, fetchJob and loading become null, and creatingNew is set
 * to false through ConnectScreenKt.setCreatingNew.
 */
package com.telriza.app.ui2;

public final class ClearStateAction implements K4.a_2 {
    public final t0.p0_2 $saved;
    public final t0.p0_2 $fetchJob;
    public final t0.p0_2 $creatingNew;
    public final t0.p0_2 $loading;

    public ClearStateAction(t0.p0_2 saved, t0.p0_2 fetchJob, t0.p0_2 creatingNew, t0.p0_2 loading) {
        this.$saved = saved;
        this.$fetchJob = fetchJob;
        this.$creatingNew = creatingNew;
        this.$loading = loading;
    }

    @Override
    public final Object c() {
        // The order is fixed: saved and fetchJob are cleared before creatingNew changes, and
        // loading is cleared last.
        this.$saved.setValue(null);
        this.$fetchJob.setValue(null);
        t0.p0_2 creatingNew = this.$creatingNew;
        ConnectScreenKt.setCreatingNew(creatingNew, false);
        this.$loading.setValue(null);
        return w4.q_2.a;
    }
}
