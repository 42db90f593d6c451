/*
 * Stores a NavigationActions host, a visibility flag and a changed value. On i(...) it passes them
 * to ExpiryRemindGate together with the composer.
 */
package com.telriza.app.ui2;

public final class PanelComposable2 implements K4.p_2 {
    public final NavigationActions host;
    public final boolean $visible;
    public final int $changed;

    public PanelComposable2(NavigationActions host, boolean visible, int changed) {
        this.host = host;
        this.$visible = visible;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // $changed gets its lowest bit set before I4.a_2.x. The Integer argument is unboxed and
        // then dropped, so a null there throws NullPointerException.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        ExpiryRemindGateKt.ExpiryRemindGate(this.host, this.$visible, composer, changedFlags);
        return w4.q_2.a;
    }
}
