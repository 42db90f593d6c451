package com.telriza.app.help;

import u0.j0_2;

public final class ImageTransformHandler implements I4.r_2 {
    public final j0_2 scale;
    public final j0_2 offsetX;
    public final j0_2 offsetY;
    @Override
    public final Object l(Object obj0, Object obj1, Object obj2, Object obj3) {
        M0.c_2 pan = (M0.c_2) obj0;
        M0.c_2 offset = (M0.c_2) obj1;
        float zoom = (Float) obj2;
        Float centroid = (Float) obj3;

        // Zoom multiplies the current scale and the result is clamped to 1..4, so scale 3 with
        // zoom 2 gives 4, not 6.
        scale.f(N4.e_2.A(scale.i() * zoom, 1f, 4f));
        // Panning only accumulates while zoomed in. Back at 1x both offsets reset to 0, so the
        // image recenters.
        if (scale.i() > 1f) {
            offsetX.f(offsetX.i() + M0.c_2.e(offset.a));
            offsetY.f(offsetY.i() + M0.c_2.f(offset.a));
        } else {
            offsetX.f(0f);
            offsetY.f(0f);
        }
        return u4.q_2.a;
    }
    public ImageTransformHandler(j0_2 scale, j0_2 offsetX, j0_2 offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
