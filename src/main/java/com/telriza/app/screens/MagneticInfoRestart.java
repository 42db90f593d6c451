/*
 * Holds the rotation angle and flags from one MagDeclinationKt.magneticInfo call and, when invoked
 * with a composer, calls it again with the same values; p1 is ignored.
 */
package com.telriza.app.screens;

/** Re-invokes the magnetic info composable when its scope recomposes. */
public final class MagneticInfoRestart implements I4.p_2 {
    public MagneticInfoRestart(double rotationAngle, int flags) {
        this.rotationAngle = rotationAngle;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        int $dirty = u0.p1_2.b(this.flags | 1);
        MagDeclinationKt.magneticInfo(this.rotationAngle, composer, $dirty);
        return u4.q_2.a;
    }
    public final double rotationAngle;
    public final int flags;
}
