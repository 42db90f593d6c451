/*
 * Calls DianjiComposables.SummaryRow with the stored label, modifier, pageSize, mask, loading,
 * message and level. These are followed by the composer argument, the flags with bit 0 set via
 * u0.p1_2.b, and defaults unchanged.
 */
package com.telriza.app.dianji;

public final class DianjiRefreshLambda implements I4.p_2 {
    public final String label;
    public final String message;
    public final G0.j_2 modifier;
    public final int mask;
    public final boolean loading;
    public final int level;
    public final int flags;
    public final int defaults;
    public final int pageSize;

    /**
     * The five int arguments map in order to pageSize, mask, level, flags and defaults; only flags
     * gets bit 0 set before the call.
     */
    public DianjiRefreshLambda(String str, G0.j_2 modifier, int i, int i2, boolean z, String str2, int i3, int i4, int i5) {
        this.label = str;
        this.modifier = modifier;
        this.pageSize = i;
        this.mask = i2;
        this.loading = z;
        this.message = str2;
        this.level = i3;
        this.flags = i4;
        this.defaults = i5;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        int i = this.level;
        int i2 = this.defaults;
        DianjiComposables.SummaryRow(this.label, this.modifier, this.pageSize, this.mask, this.loading, this.message, i, composer, changedFlags, i2);
        return u4.q_2.a;
    }
}
