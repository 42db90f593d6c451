/*
 * Carries the suspension state of DianjiReadScreenKt.DianjiReadScreen$loadMarks between suspending
 * and resuming. label and result record the progress made and the value delivered when the call
 * resumes.
 */
package com.telriza.app.dianji;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telriza.app.dianji.DianjiReadScreenKt", f = "DianjiReadScreen.kt", l = {125}, m = "DianjiReadScreen$loadMarks")
public final class LoadMarksContinuation extends ContinuationImpl {

    int label;
    Object result;
    Object savedObject0;
    Object savedObject1;
    int savedInt;

    public LoadMarksContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters loadMarks with this object, passing nulls and
        // 0 for the other arguments. Whatever loadMarks returns is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        return DianjiReadScreenKt.DianjiReadScreen$loadMarks(null, 0, null, null, this);
    }

    // Links this state object to the continuation it resumes into.
    public LoadMarksContinuation(Continuation continuation) {
        super(continuation);
    }
}
