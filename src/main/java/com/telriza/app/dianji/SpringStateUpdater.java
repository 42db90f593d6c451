/*
 * Updates three shared states from one gesture callback. The zoom factor multiplies the scale
 * state, and the two components of the drag amount are added to the x and y offset states.
 */
package com.telriza.app.dianji;

public final class SpringStateUpdater implements K4.q_2 {
    public final t0.l0_2 scaleState;
    public final t0.l0_2 offsetXState;
    public final t0.l0_2 offsetYState;

    public SpringStateUpdater(t0.l0_2 scaleState, t0.l0_2 offsetXState, t0.l0_2 offsetYState) {
        this.scaleState = scaleState;
        this.offsetXState = offsetXState;
        this.offsetYState = offsetYState;
    }

    // Applies a pinch zoom (clamped to 1..5) and pan; the pan is reset once the scale is back near 1.
    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        float zoom = ((Number) obj).floatValue();
        L0.c_2 dragAmount = (L0.c_2) obj2;
        ((Number) obj3).floatValue();
        t0.l0_2 scale = this.scaleState;
        // Example: scale 4 with zoom 2 gives 8, which is clamped to 5; scale 1 with zoom 0.5 gives
        // 0.5, which is clamped to 1.
        scale.f(P4.h_2.y(scale.i() * zoom, 1.0f, 5.0f));
        t0.l0_2 offsetX = this.offsetXState;
        offsetX.f(L0.c_2.e(dragAmount.a) + offsetX.i());
        t0.l0_2 offsetY = this.offsetYState;
        offsetY.f(L0.c_2.f(dragAmount.a) + offsetY.i());
        // Reads the scale after it was written and compares against 1.01 rather than 1, so small
        // float leftovers after zooming out still count as unzoomed. In that case the offsets that
        // were just moved are zeroed.
        if (scale.i() <= 1.01f) {
            offsetX.f(0.0f);
            offsetY.f(0.0f);
        }
        return w4.q_2.a;
    }
}
