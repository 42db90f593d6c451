/*
 * Draws the Rike Qimen body for the captured context and index through
 * RikeQimenScreensKt.RikeQiMenBody, using the stored flags with their low bit set.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.RikeContext;

public final class ShowRecordAction implements K4.p_2 {
    public ShowRecordAction(RikeContext context, int index, int flags) {
        this.context = context;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // For example, flags 2 becomes 3 before I4.a_2.x. The index is passed through unchanged.
        int updatedFlags = I4.a_2.x(flags | 1);
        RikeContext context = this.context;
        RikeQimenScreensKt.RikeQiMenBody(context, index, composer, updatedFlags);
        return w4.q_2.a;
    }
    public final RikeContext context;
    public final int index;
    public final int flags;
}
