/*
 * Holds the state needed to resume the help center's suspending load. When resumed, it records the
 * result, marks itself in label, and re-enters HelpCenterScreenKt.loadPage with null arguments and
 * itself.
 */
package com.telriza.app.help;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.help.HelpCenterScreenKt", f = "HelpCenterScreen.kt", l = {62}, m = "HelpCenterScreen$load")
public final class HelpCenterLoadContinuation extends ContinuationImpl {
    // None of these saved fields is assigned in this class; only invokeSuspend writes result and label.
    Object savedObject0;
    Object savedObject1;
    Object savedObject2;
    Object savedObject3;
    boolean savedBoolean;
    int savedInt;
    int label;
    Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return HelpCenterScreenKt.loadPage(null, null, null, null, null, false, this);
    }

    public HelpCenterLoadContinuation(ContinuationImpl continuation) {
        super(continuation);
    }
}
