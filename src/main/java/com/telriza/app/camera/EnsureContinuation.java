/*
 * Carries the suspended state of UiTextStore.ensure and resumes that method with itself when the
 * pending result arrives.
 */
package com.telriza.app.camera;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telriza.app.camera.UiTextStore", f = "CompassCalibration.kt", l = 111, m = "ensure")
public final class EnsureContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final UiTextStore this$0;

    public EnsureContinuation(UiTextStore owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering ensure, and leaves the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.ensure(this);
    }
}
