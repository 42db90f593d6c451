/*
 * Lets DianjiRepository.detail be entered again. r keeps the delivered value, sets the top bit of
 * label, and calls detail with 0 and this object. I$0 is declared here but is neither read nor
 * written by this class.
 */
package com.telriza.app.dianji;

@C4.e_2(c = "com.telriza.app.dianji.DianjiRepository", f = "DianjiRepository.kt", l = 36, m = "detail")
public final class DetailContinuation extends C4.c_2 {
    int I$0;
    int label;
    Object result;
    final DianjiRepository this$0;

    public DetailContinuation(DianjiRepository repository, C4.c_2 completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.detail(0, this);
    }
}
