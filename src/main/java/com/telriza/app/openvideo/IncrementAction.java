/*
 * Each run stores idx + 1 through k on the held counter, so with idx 3 it always writes 4, however
 * often it fires.
 */
package com.telriza.app.openvideo;

import K4.a_2;
import t0.m0_2;
import w4.q_2;

public final class IncrementAction implements a_2 {
    public final int $idx;
    public final m0_2 $counter$delegate;

    @Override
    public final Object c() {
        m0_2 mutableIntState = this.$counter$delegate;
        int idx = this.$idx;
        mutableIntState.k(idx + 1);
        return q_2.a;
    }

    public IncrementAction(int idx, m0_2 mutableIntState) {
        this.$idx = idx;
        this.$counter$delegate = mutableIntState;
    }
}
