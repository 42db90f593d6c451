/*
 * Passes a label for mountPoints to q0.U1_2.b; F.B_2.c builds the label from the list size and two
 * fixed strings.
 */
package com.telriza.app.ui2;

import com.telriza.app.rtk.ntrip.MountPoint;
import java.util.List;

public final class MountCountComposable implements K4.p_2 {

    final List<MountPoint> mountPoints;

    public MountCountComposable(List<MountPoint> p1) {
        this.mountPoints = p1;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        // If the second argument is 6, then 6 & 3 is 2, so composer.B() decides. If B() is true,
        // only composer.e() runs; if the argument is 3, the label is always drawn.
        if ((((Number) p1).intValue() & 3) != 2 || !composer.B()) {
            q0.U1_2.b(F.B_2.c(mountPoints.size(), "选择挂载点 · 共 ", " 个"), null, 0L, 0L, null, s1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        } else {
            composer.e();
        }
        return w4.q_2.a;
    }
}
