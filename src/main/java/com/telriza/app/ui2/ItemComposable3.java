/*
 * Captures a RikeRepo.RikeContext, a v4.F_2 value, an index and a label. It passes them, with
 * flags | 1 through I4.a_2.x, to LuopanCardsKt.courseDetails whenever i runs.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.RikeRepo;

public final class ItemComposable3 implements K4.p_2 {

    public final RikeRepo.RikeContext value;
    public final v4.F_2 value1;
    public final int index;
    public final String label;
    public final int flags;

    /**
     * Parameter and field names differ: rikeContext is stored in value and chartDay in value1.
     * These two are passed first and second.
     */
    public ItemComposable3(RikeRepo.RikeContext rikeContext, v4.F_2 chartDay, int index, String label, int flags) {
        this.value = rikeContext;
        this.value1 = chartDay;
        this.index = index;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        LuopanCardsKt.courseDetails(
                value,
                value1,
                index,
                label,
                composer,
                I4.a_2.x(flags | 1)
        );
        return w4.q_2.a;
    }
}
