/*
 * Calls DianjiReadPartsKt.LoadingButton with the stored mask, the flags with bit 0 set via
 * u0.p1_2.b, the retry action, text, the composer argument and loading, in that order. The
 * composer is fifth, not last.
 */
package com.telriza.app.dianji;

public final class DianjiLoadLambda implements I4.p_2 {
    public final int flags;
    public final boolean loading;
    public final int mask;
    public final I4.a_2 retryAction;
    public final String text;

    public DianjiLoadLambda(int i, int i2, I4.a_2 function0, String str, boolean z) {
        this.mask = i;
        this.loading = z;
        this.text = str;
        this.retryAction = function0;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        String str = this.text;
        I4.a_2 function0 = this.retryAction;
        DianjiReadPartsKt.LoadingButton(this.mask, changedFlags, function0, str, composer, this.loading);
        return u4.q_2.a;
    }
}
