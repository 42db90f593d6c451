/*
 * Turns the third argument of a four-argument callback into a zoom multiplier. That multiplier
 * scales the stored value in scaleState, and the bounded result goes to the camera held in
 * zoomState.
 */
package com.telriza.app.camera;

public final class ZoomGestureHandler implements K4.r_2 {
    public final t0.p0_2 zoomState;
    public final t0.p0_2 scaleState;

    public ZoomGestureHandler(t0.p0_2 zoomState, t0.p0_2 scaleState) {
        this.zoomState = zoomState;
        this.scaleState = scaleState;
    }

    @Override
        public final Object l(Object object, Object p2, Object object2, Object p4) {
            L0.c_2 pointer0 = (L0.c_2) object;
            L0.c_2 pointer1 = (L0.c_2) p2;
            float centroid = ((Number) object2).floatValue();
            ((Number) p4).floatValue();
            int i = CameraCompassScreenKt.STATE_KEY;
            C.k_2 zoomCam = (C.k_2) zoomState.getValue();
            // With no camera in zoomState, the call does nothing and scaleState is left unchanged.
            return zoomCam == null ? w4.q_2.a : applyZoom(zoomCam, centroid, scaleState);
    }

    private static w4.q_2 applyZoom(C.k_2 zoomCam, float zoomChange, t0.p0_2 scaleState) {
        C.p0_2 cameraInfo = (C.p0_2) zoomCam.b().j().d();
        // Zoom is clamped between 1x and the camera's maximum, at most 50x
        float f = Math.min(cameraInfo != null ? cameraInfo.a() : 1.0f, 50.0f);
        // For example, a scale of 2.0 and a change of 1.5 give 3.0, which is kept if the maximum
        // is 4.0. A change of 3.0 would give 6.0 and be held at 4.0. Without camera info the
        // maximum is 1.0.
        scaleState.setValue(Float.valueOf(P4.h_2.y(((Number) scaleState.getValue()).floatValue() * zoomChange, 1.0f, f)));
        // The camera gets the value read back from scaleState, so both hold the same bounded
        // scale.
        zoomCam.a().d(((Number) scaleState.getValue()).floatValue());
        return w4.q_2.a;
    }
}
