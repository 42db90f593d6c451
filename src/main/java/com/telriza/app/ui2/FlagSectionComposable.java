/*
 * Holds three booleans, a count and a click callback for RouteGeometry.StatusHeader. It passes
 * them through unchanged whenever i is invoked with a t0.k_2 as its first argument.
 */
package com.telriza.app.ui2;

public final class FlagSectionComposable implements K4.p_2 {
    public final boolean enabled;
    public final boolean visible;
    public final boolean active;
    public final int count;
    public final K4.a_2 onClick;
    public final int flags;

    public FlagSectionComposable(boolean z, boolean z2, boolean z3, int i, K4.a_2 function0, int i2) {
        this.enabled = z;
        this.visible = z2;
        this.active = z3;
        this.count = i;
        this.onClick = function0;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Only flags is altered, by setting its lowest bit, so 8 becomes 9.
        RouteGeometry.StatusHeader(this.enabled, this.visible, this.active, this.count, this.onClick, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
