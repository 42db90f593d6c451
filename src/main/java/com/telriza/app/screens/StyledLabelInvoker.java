/*
 * Holds a title, a callback and a closable switch, and calls FormWidgets.StyledLabel with them
 * each time i runs.
 */
package com.telriza.app.screens;

public final class StyledLabelInvoker implements I4.p_2 {
    public final String title;
    public final I4.a_2 callback;
    public final boolean closable;
    public final int flags;
    public final int index;

    /**
     * Takes flags, index and callback before title and closable, which differs from the field
     * order.
     */
    public StyledLabelInvoker(int flags, int index, I4.a_2 callback, String title, boolean closable) {
        this.title = title;
        this.callback = callback;
        this.closable = closable;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // StyledLabel takes the changed flags and the index first, and closable last, after the
        // composer. For example, flags 4 goes in as 5.
        FormWidgets.StyledLabel(u0.p1_2.b(this.flags | 1), this.index, this.callback, this.title, (u0.k_2)composer, this.closable);
        return u4.q_2.a;
    }
}
