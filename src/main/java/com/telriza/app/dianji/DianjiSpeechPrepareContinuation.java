/*
 * Holds the saved locals L$0 to L$2, the resume label and the last result between suspensions of
 * DianjiSpeech.prepare.
 */
package com.telriza.app.dianji;

// Continuation state for the suspending DianjiSpeech.prepare
@C4.e_2(
        c = "com.telriza.app.dianji.DianjiSpeech",
        f = "DianjiSpeech.kt",
        l = 127,
        m = "prepare")
public final class DianjiSpeechPrepareContinuation extends C4.c_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    Object result;
    final DianjiSpeech this$0;

    public DianjiSpeechPrepareContinuation(DianjiSpeech speech, C4.c_2 completion) {
        super(completion);
        this.this$0 = speech;
    }

    @Override
    public final Object r(Object obj) {
        // The sign bit of label is set before prepare is re-entered with null arguments and this
        // object, so prepare must take what it needs from these fields rather than from its
        // arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.prepare(null, null, 0, null, this);
    }
}
