/*
 * Calls LiqiCaseScreenKt.MyLiqiCasesTitle each time i runs, passing the stored flags with the
 * lowest bit forced on through u0.p1_2.b. The second argument is only cast to Integer.
 */
package com.telriza.app.screens;

public final class ChangedFlagsComposable implements I4.p_2 {
    public final int flags;

    public ChangedFlagsComposable(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).getClass();
        LiqiCaseScreenKt.MyLiqiCasesTitle(u0.p1_2.b(flags | 1), composer);
        return u4.q_2.a;
    }
}
