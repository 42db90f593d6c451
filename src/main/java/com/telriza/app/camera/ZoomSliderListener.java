/*
 * Turns a position read from the event into a fraction of the size held in the low 32 bits of
 * cameraInfo.a(). It passes that fraction with the bounds 0 and 1 to P4.h_2.y, then through
 * ZoomStops.invoke, and sends the result to listener.
 */
package com.telriza.app.camera;

public final class ZoomSliderListener implements K4.p_2 {
    public final Y0.B_2 cameraInfo;
    public final K4.l_2 listener;
    public ZoomSliderListener(Y0.B_2 cameraInfo, K4.l_2 listener) {
        this.cameraInfo = cameraInfo;
        this.listener = listener;
    }

    @Override
        public final Object i(Object object, Object object2) {
            Y0.w_2 event = (Y0.w_2) object;
            ((Number) object2).floatValue();
            float maxFov = (int) (cameraInfo.a() & 0xFFFFFFFFL);
            // For example, a size of 400 and a position of 100 give 1 - 0.25 = 0.75, so positions
            // nearer 0 give values nearer 1.
            float cropHeight = (1.0f - (L0.c_2.f(event.c) / maxFov));
            float fraction = P4.h_2.y(cropHeight, 0.0f, 1.0f);
            Float interpolated = ZoomStops.invoke(fraction);
            listener.b(interpolated);
            return w4.q_2.a;
    }
}
