/*
 * On i(...), forwards the host and the captured running flag to ImportScreenKt.ResultContent
 * together with the composer.
 */
package com.telriza.app.ui2;

public final class HostPanelComposable implements K4.p_2 {
    public final NavigationActions host;
    /**
     * Holds a boolean copied at construction, so this instance never sees a later value.
     */
    public final boolean $running$delegate;
    public final int $changed;

    public HostPanelComposable(NavigationActions host, boolean running, int changed) {
        this.host = host;
        this.$running$delegate = running;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // $changed gets its lowest bit set before I4.a_2.x, and the result is passed as
        // ResultContent's last argument.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        ImportScreenKt.ResultContent(this.host, this.$running$delegate, composer, changedFlags);
        return w4.q_2.a;
    }
}
