/*
 * Turns an incoming Integer index into a stepped value, writes it to indexState and then clears
 * resultState.
 */
package com.telriza.app.ui2;

import util.IndexMath;

public final class IndexStepHandler implements K4.l_2 {
    public IndexStepHandler(boolean forward, t0.p0_2 indexState, t0.p0_2 resultState) {
        this.forward = forward;
        this.indexState = indexState;
        this.resultState = resultState;
    }

    @Override
    public final Object b(Object value) {
        // A null or non-Integer value throws here, before either state is touched.
        int intValue = ((Integer) value).intValue();
        Integer num;
        if (forward) {
            // Index 0 maps to -1; the others are shifted down by one first
            if (intValue == 0) {
                // For example, with forward set, input 0 stores -1 and input 3 stores
                // IndexMath.step(2).
                num = -1;
            } else {
                IndexMath indexMath = IndexMath.INSTANCE;
                intValue--;
                indexMath.getClass();
                num = IndexMath.step(intValue);
            }
        } else {
            // Without forward the raw index goes to step unchanged: input 3 stores step(3) and
            // input 0 stores step(0), never -1.
            IndexMath indexMath = IndexMath.INSTANCE;
            indexMath.getClass();
            num = IndexMath.step(intValue);
        }
        Integer integer = num;
        indexState.setValue(integer);
        // The result is cleared only after the new index is stored, and it is cleared on every
        // call whatever the index.
        resultState.setValue(null);
        return w4.q_2.a;
    }
    public final boolean forward;
    public final t0.p0_2 indexState;
    public final t0.p0_2 resultState;
}
