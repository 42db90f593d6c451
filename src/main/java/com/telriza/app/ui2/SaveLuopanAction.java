/*
 * Draws one option row when invoked with a composer and an Integer. It passes the captured
 * timestamp, layout state, title, subtitle and enabled flag to ConnectScreenKt.OptionRow, along
 * with a value derived from the stored index.
 */
package com.telriza.app.ui2;

public final class SaveLuopanAction implements K4.p_2 {
    public SaveLuopanAction(int index, long timestamp, F0.j_2 layoutState, String title, String subtitle, boolean isEnabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.timestamp = timestamp;
        this.layoutState = layoutState;
        this.index = index;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flag value passed on is built from the index field, not a separate flags field;
        // index 2 becomes 3 after the low bit is set.
        int updatedFlags = I4.a_2.x(index | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        boolean isEnabled = this.isEnabled;
        // The argument order differs from the constructor: the derived flags go first, the
        // composer comes next to last and isEnabled goes last.
        ConnectScreenKt.OptionRow(updatedFlags, timestamp, layoutState, title, subtitle, composer, isEnabled);
        return w4.q_2.a;
    }
    public final long timestamp;
    public final F0.j_2 layoutState;
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final int index;
}
