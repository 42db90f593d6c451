/*
 * Stores the arguments for one PaipanScreenKt.ZhibanRow call so the row can be called again later
 * with only a composer. i casts its first argument to the composer, ignores the second, and
 * forwards the saved qimen entry, direction, index, hour text and changed bits.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.QimenZhibanDto;

public final class ComposeAddressLambda implements I4.p_2 {
    public final QimenZhibanDto qimen;
    public final int idx;
    public final int changed;
    public final String dir;
    public final String hr;

    public ComposeAddressLambda(QimenZhibanDto qimen, String dir, int idx, String hr, int changed) {
        this.qimen = qimen; this.dir = dir; this.idx = idx; this.hr = hr; this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        PaipanScreenKt.ZhibanRow(qimen, dir, idx, hr, composer, u0.p1_2.b(changed | 1));
        return u4.q_2.a;
    }
}
