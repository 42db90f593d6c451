/*
 * Lets DianjiRepository.downloadOffline be entered again. r stores the delivered value, sets the
 * top bit of label, and calls downloadOffline with 0, null and this object. I$0, L$0 and L$1 are
 * declared here but are neither read nor written by this class.
 */
package com.telriza.app.dianji;

@C4.e_2(c = "com.telriza.app.dianji.DianjiRepository", f = "DianjiRepository.kt", l = {55, 62, 64}, m = "downloadOffline")
public final class DownloadOfflineContinuation extends C4.c_2 {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final DianjiRepository this$0;

    public DownloadOfflineContinuation(DianjiRepository repository, C4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.downloadOffline(0, null, this);
    }
}
