/*
 * Lets DianjiRepository.deleteOffline be entered again. r stores the delivered value, sets the top
 * bit of label, and calls deleteOffline with 0 and this object, which keeps a reference to the
 * repository.
 */
package com.telriza.app.dianji;

@C4.e_2(c = "com.telriza.app.dianji.DianjiRepository", f = "DianjiRepository.kt", l = 70, m = "deleteOffline")
public final class DeleteOfflineContinuation extends C4.c_2 {
    int label;
    Object result;
    final DianjiRepository this$0;

    public DeleteOfflineContinuation(DianjiRepository repository, C4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteOffline(0, this);
    }
}
