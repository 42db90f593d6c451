/*
 * Resumption object for LiqiCaseRepository.save. When resumed, it stores the incoming result, sets
 * the sign bit of label and calls save again with itself. A COROUTINE_SUSPENDED answer is passed
 * straight up, and any other value is wrapped in a ResultBox.
 */
package com.telriza.app.liqi;

import continuations.ContinuationImpl;
import continuations.DebugInfo;

import core.ResultBox;

import intrinsics.CoroutineSingletons;

@DebugInfo(c = "com.telriza.app.liqi.LiqiCaseRepository", f = "LiqiCaseRepository.kt", l = {17}, m = "save-BWLJW6A")
public final class SaveCaseContinuation extends ContinuationImpl {
    final LiqiCaseRepository this$0;
    int label;
    Object result;

    public SaveCaseContinuation(LiqiCaseRepository liqiCaseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = liqiCaseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the lower bits of label intact while setting bit 31.
        this.label |= Integer.MIN_VALUE;
        Object objSave = this.this$0.save(null, null, null, this);
        if (objSave == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objSave;
        }
        return new ResultBox(objSave);
    }
}
