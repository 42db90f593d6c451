/*
 * Forwards the host, the title, the modifier string and a nested K4.p_2 to
 * V4ScreensSurveyKt.ContentFrame when i(...) runs.
 */
package com.telriza.app.ui2;

public final class ContentFrameComposable implements K4.p_2 {
    public final NavigationActions host;
    public final String $title;
    public final String $modifier;
    /**
     * Stored and passed to ContentFrame as is, and never invoked in this class.
     */
    public final K4.p_2 $action;
    public final int $changed;
    public final int $changed1;

    public ContentFrameComposable(NavigationActions host, String title, String modifier, K4.p_2 action, int changed, int changed1) {
        this.host = host;
        this.$title = title;
        this.$modifier = modifier;
        this.$action = action;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only $changed gets its lowest bit set and goes through I4.a_2.x, while $changed1 is
        // passed raw as the last argument.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        V4ScreensSurveyKt.ContentFrame(this.host, this.$title, this.$modifier, this.$action, composer, changedFlags, this.$changed1);
        return w4.q_2.a;
    }
}
