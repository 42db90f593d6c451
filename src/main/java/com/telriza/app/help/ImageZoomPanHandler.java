/*
 * Updates shared scale and offset states from one gesture event. Scale is multiplied by the zoom
 * factor and bounded, and the offsets follow the pan only while the scale stays above 1.
 */
package com.telriza.app.help;

import t0.l0_2;

public final class ImageZoomPanHandler implements K4.r_2 {
    public final l0_2 scale;
    public final l0_2 offsetX;
    public final l0_2 offsetY;

    public ImageZoomPanHandler(l0_2 scale, l0_2 offsetX, l0_2 offsetY) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        L0.c_2 centroid = (L0.c_2) obj;
        L0.c_2 pan = (L0.c_2) obj2;
        float zoom = (Float) obj3;
        Float rotation = (Float) obj4;
        l0_2 scaleState = this.scale;
        // Zoom is kept between 1x and 4x; panning only applies while zoomed in
        scaleState.f(P4.h_2.y(scaleState.i() * zoom, 1.0f, 4.0f));
        // At exactly 1 the offsets snap back to 0, so zooming fully out always recenters the
        // image. For example, scale 1.5 times zoom 0.5 is bounded up to 1, which clears both
        // offsets.
        if (scaleState.i() > 1.0f) {
            l0_2 offsetXState = this.offsetX;
            offsetXState.f(offsetXState.i() + L0.c_2.e(pan.a));
            l0_2 offsetYState = this.offsetY;
            offsetYState.f(offsetYState.i() + L0.c_2.f(pan.a));
        } else {
            this.offsetX.f(0.0f);
            this.offsetY.f(0.0f);
        }
        return w4.q_2.a;
    }
}
