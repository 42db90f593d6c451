/*
 * Defers a PageImageViewer call. It stores a repository, two indices, a K4.a_2 callback and
 * $changed. When i runs, it forwards them in that order together with the received first argument
 * and $changed with its lowest bit set; the second argument of i is unboxed and ignored.
 */
package com.telriza.app.dianji;

public final class DownloadBlockLambda implements K4.p_2 {
    public final DianjiRepository repository;
    public final int firstIndex;
    public final int secondIndex;
    public final K4.a_2 callback;

    public final int $changed;

    public DownloadBlockLambda(DianjiRepository repository, int firstIndex, int secondIndex, K4.a_2 callback, int changed) {
        this.repository = repository;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.callback = callback;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        DianjiReadPartsKt.PageImageViewer(this.repository, this.firstIndex, this.secondIndex, this.callback, (t0.k_2) composerValue, I4.a_2.x(this.$changed | 1));
        return w4.q_2.a;
    }
}
