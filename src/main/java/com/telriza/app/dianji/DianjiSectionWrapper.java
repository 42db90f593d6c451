/*
 * Defers a CategoryChip call. It captures the label, the selection and the click handler, and when
 * i runs it passes them on with the received first argument and $changed with its lowest bit set.
 * The second argument of i is unboxed and ignored.
 */
package com.telriza.app.dianji;

public final class DianjiSectionWrapper implements K4.p_2 {
    public final String label;
    public final boolean selected;
    public final K4.a_2 onClick;

    public final int $changed;

    public DianjiSectionWrapper(String label, boolean selected, K4.a_2 onClick, int changed) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        DianjiChannelScreenKt.CategoryChip(this.label, this.selected, this.onClick, (t0.k_2) composerValue, I4.a_2.x(this.$changed | 1));
        return w4.q_2.a;
    }
}
