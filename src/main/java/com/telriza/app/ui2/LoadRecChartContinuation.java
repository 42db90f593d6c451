/*
 * Holds the resume state for the suspending V4ScreensPaipanKt.loadRecChart: label records the
 * current step, and result holds the value delivered on resume.
 */
package com.telriza.app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="com.telriza.app.v4.V4ScreensPaipanKt", f="V4ScreensPaipan.kt", l={953, 958, 963, 968}, m="loadRecChart")
public final class LoadRecChartContinuation extends ContinuationImpl {
    int label;
    Object result;

    public LoadRecChartContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Both arguments are passed as null, so the resumed call has to take its state from this
        // continuation, not from its parameters.
        return V4ScreensPaipanKt.loadRecChart(null, null, this);
    }
}
