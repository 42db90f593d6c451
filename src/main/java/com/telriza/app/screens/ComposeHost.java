/*
 * Holds every argument of ImportScreens.OptionRow so the call can be made later from a
 * two-argument callback. i takes the composer from its first argument, computes the flags, and
 * passes on the title, subtitle, enabled state, colour, click handler, content and default flags
 * as stored.
 */
package com.telriza.app.screens;

public final class ComposeHost implements I4.p_2 {
    public final boolean enabled;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;
    public final I4.p_2 content;
    public final String title;
    public final String subtitle;
    public final I4.a_2 onClick;

    public ComposeHost(String title, String subtitle, boolean enabled, long color, I4.a_2 onClick, I4.p_2 content, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before u0.p1_2.b, so a changedFlags of 0 becomes 1 and 6 becomes 7.
        // defaultFlags skip this step.
        int flags = u0.p1_2.b(this.changedFlags | 1);
        String title = this.title;
        String subtitle = this.subtitle;
        I4.p_2 content = this.content;
        int defaultFlags = this.defaultFlags;
        // color and onClick are read straight from the fields. The other values are first copied
        // to locals, which has the same effect.
        ImportScreens.OptionRow(title, subtitle, this.enabled, color, onClick, content, composer, flags, defaultFlags);
        return u4.q_2.a;
    }
}
