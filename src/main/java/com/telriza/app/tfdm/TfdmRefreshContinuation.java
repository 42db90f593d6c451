/*
 * Records a suspended TfdmDescState.refresh call. It keeps the loader and two saved slots, and
 * when resumed through r it stores the result and calls refresh again with itself.
 */
package com.telriza.app.tfdm;

import A4.d_2;
import A4.f_2;

/**
 * Continuation of {@link TfdmDescState#refresh}.
 */
@f_2(c = "com.telriza.app.tfdm.TfdmDescState", f = "TfdmDesc.kt", l = 70, m = "refresh")
public final class TfdmRefreshContinuation extends d_2 {
    Object savedFirst;
    Object savedSecond;
    int label;
    Object result;
    final TfdmDescState loader;

    public TfdmRefreshContinuation(TfdmDescState loader, d_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving its lower bits unchanged.
        label |= Integer.MIN_VALUE;
        return loader.refresh(null, this);
    }
}
