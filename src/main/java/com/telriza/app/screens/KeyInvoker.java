/*
 * Stores a text, alias, time and action, and calls SurveyScreens.HeaderRow with them each time i
 * is called.
 */
package com.telriza.app.screens;

public final class KeyInvoker implements I4.p_2 {
    public final String text;
    public final String alias;
    public final long time;
    public final I4.a_2 action;
    public final int flags;

    /**
     * The constructor order differs from the field order: flags and time come before action, text
     * and alias.
     */
    public KeyInvoker(int flags, long time, I4.a_2 action, String text, String alias) {
        this.text = text;
        this.alias = alias;
        this.time = time;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // HeaderRow takes the changed flags first and the composer last. Bit 0 of flags is set, so
        // 10 becomes 11.
        SurveyScreens.HeaderRow(u0.p1_2.b(this.flags | 1), this.time, this.action, this.text, this.alias, (u0.k_2)composer);
        return u4.q_2.a;
    }
}
