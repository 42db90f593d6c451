/*
 * Holds the arguments for one TianxiScreens.ActionRow call and repeats them on every call to i.
 * Each time, the same mode, board, yes and no callbacks and flags reach ActionRow, along with the
 * composer passed in.
 */
package com.telriza.app.screens;

import com.telriza.app.tianxi.TianxiBoard;

public final class ActionRowInvoker implements I4.p_2 {
    public final int mode;
    public final TianxiBoard source;
    public final I4.a_2 onYes;
    public final I4.a_2 onNo;
    public final int flags;

    public ActionRowInvoker(int mode, TianxiBoard source, I4.a_2 onYes, I4.a_2 onNo, int flags) {
        this.mode = mode;
        this.source = source;
        this.onYes = onYes;
        this.onNo = onNo;
        this.flags = flags;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // flags | 1 sets the lowest bit before the value goes to u0.p1_2.b. For example, 4 becomes
        // 5, while 5 stays 5.
        TianxiScreens.ActionRow(this.mode, this.source, this.onYes, this.onNo, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
