/*
 * Stores the text and muted flag for V4ScreensDHubKt.MuteLabel. i passes changed OR'd with 1
 * through u0.p1_2.b. The defaults bits go unchanged as the last argument.
 */
package com.telriza.app.screens;

public final class ComposeTextLambda implements I4.p_2 {
    public final int changed;
    public final int defaults;
    public final String text;
    public final boolean muted;

    /**
     * The constructor takes changed first and defaults second, ahead of the text and the flag.
     */
    public ComposeTextLambda(int changed, int defaults, String text, boolean muted) {
        this.text = text;
        this.muted = muted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        int flags = u0.p1_2.b(changed | 1);
        V4ScreensDHubKt.MuteLabel(text, this.muted, composer, flags, this.defaults);
        return u4.q_2.a;
    }
}
