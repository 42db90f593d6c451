/*
 * When i runs, forwards the stored label, long value, detail and onClick to
 * PaymentScreens.showOptionRow. The first argument is passed as the composer, and flags come from
 * changedFlags with bit 0 set.
 */
package com.telriza.app.shop;

public final class TimedComposableAction implements K4.p_2 {
    public final String label;
    public final long value;
    public final String detail;
    public final K4.a_2 onClick;
    public final int changedFlags;

    /**
     * The parameter order differs from both the field order and the order of the showOptionRow
     * call.
     */
    public TimedComposableAction(int changedFlags, long value, K4.a_2 onClick, String label, String detail) {
        this.label = label;
        this.value = value;
        this.detail = detail;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object t1, Object t2) {
        t0.k_2 composer = (t0.k_2) t1;
        ((Integer) t2).intValue();
        int flags = I4.a_2.x(this.changedFlags | 0x1);
        PaymentScreens.showOptionRow(flags, this.value, this.onClick, this.label, this.detail, composer);
        return w4.q_2.a;
    }
}
