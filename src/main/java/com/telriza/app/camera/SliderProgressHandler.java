/*
 * Turns a position into a scale stop. The coordinate is divided by the viewport value, inverted
 * and clamped, then passed through ScaleStops and reported to onProgress.
 */
package com.telriza.app.camera;

public final class SliderProgressHandler implements I4.p_2 {
    public final Z0.C_2 viewport;
    public final I4.l_2 onProgress;

    public SliderProgressHandler(Z0.C_2 viewport, I4.l_2 onProgress) {

        this.viewport = viewport;
        this.onProgress = onProgress;
    }

    @Override
    public final Object i(Object obj, Object obj2) {

        Z0.w_2 focalLength = (Z0.w_2) obj;
        ((Float) obj2).getClass();
        // Vertical position mapped to 0..1, with the top giving 1
        float progress = N4.e_2.A(1.0F - M0.c_2.f(focalLength.c) / (int) (viewport.a() & 4294967295L), 0.0F, 1.0F);
        Float mappedProgress = ScaleStops.interpolateStop(progress);
        this.onProgress.b(mappedProgress);
        return u4.q_2.a;
    }
}
