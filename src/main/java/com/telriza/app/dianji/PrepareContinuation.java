/*
 * Holds suspended state for DianjiSpeech.prepare: three saved object slots, a label and the last
 * result.
 */
package com.telriza.app.dianji;

@A4.f_2(c = "com.telriza.app.dianji.DianjiSpeech", f = "DianjiSpeech.kt", l = 115, m = "prepare")
public final class PrepareContinuation extends A4.d_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final DianjiSpeech this$0;

    public PrepareContinuation(DianjiSpeech speechHelper, A4.d_2 continuation) {
        super(continuation);
        this.this$0 = speechHelper;
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        // The label's sign bit is set, then prepare is re-entered with null and 0 arguments and
        // this object last, so prepare must take its inputs from this object rather than those
        // parameters.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepare(null, null, 0, null, this);
    }
}
