/*
 * Keeps a name, alias, suffix, NavActions owner and an I4.l_2 callback. It calls
 * ProjectScreens.ProjectPickerScaffold with them and the composer each time i is called.
 */
package com.telriza.app.screens;

public final class TextInvoker implements I4.p_2 {
    public final String name;
    public final String alias;
    public final String suffix;
    public final NavActions owner;
    public final I4.l_2 callback;
    public final int flags;

    public TextInvoker(String name, String alias, String suffix, NavActions owner, I4.l_2 callback, int flags) {
        this.name = name;
        this.alias = alias;
        this.suffix = suffix;
        this.owner = owner;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // Values pass through in stored order with no checks. Only flags changes, with its lowest
        // bit set, so 6 becomes 7.
        ProjectScreens.ProjectPickerScaffold(this.name, this.alias, this.suffix, this.owner, this.callback, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
