/*
 * Captures the points list, two ints, an enabled flag and a change callback, then renders
 * RouteGeometry.SurveyPointsPanel with them each time i runs. obj is taken as the t0.k_2 argument
 * and obj2 is unused.
 */
package com.telriza.app.ui2;

public final class MeasureSectionComposable implements K4.p_2 {
    public final D0.u_2 points;
    public final int primary;
    public final int secondary;
    public final boolean enabled;
    public final K4.l_2 onChange;
    public final int flags;

    public MeasureSectionComposable(D0.u_2 points, int i, int i2, boolean z, K4.l_2 function1, int i3) {
        this.points = points;
        this.primary = i;
        this.secondary = i2;
        this.enabled = z;
        this.onChange = function1;
        this.flags = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // Bit 0 is set only on the passed copy (0 becomes 1), so the stored flags never change
        // between calls.
        RouteGeometry.SurveyPointsPanel(this.points, this.primary, this.secondary, this.enabled, this.onChange, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
