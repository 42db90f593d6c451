/*
 * Records a suspended TianxiDescState.refresh call. It holds the loader, two saved slots and a
 * label, and on resumption through r it stores the result and re-enters refresh with itself.
 */
package com.telriza.app.tianxi;

import A4.d_2;
import A4.f_2;

/**
 * Continuation of {@link TianxiDescState#refresh}.
 */
@f_2(c = "com.telriza.app.tianxi.TianxiDescState", f = "TianxiDesc.kt", l = 143, m = "refresh")
public final class TianxiRefreshContinuation extends d_2 {
    Object savedFirst;
    Object savedSecond;
    int label;
    Object result;
    final TianxiDescState loader;

    public TianxiRefreshContinuation(TianxiDescState loader, d_2 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Passes null as the first argument, so refresh gets its state only from this
        // continuation's result and label.
        return loader.refresh(null, this);
    }
}
