/*
 * Calls DividendScreen.CheckMark with the stored checked value, the first argument and flags with
 * its lowest bit set. The second argument is read as a number and ignored.
 */
package com.telriza.app.ui2;

public final class FlagComposable implements K4.p_2 {

    public final boolean checked;
    public final int flags;

    public FlagComposable(int flags, boolean checked) {
        this.checked = checked;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        DividendScreen.CheckMark(
                checked,
                composer,
                I4.a_2.x(flags | 1)
        );
        return w4.q_2.a;
    }
}
