/*
 * Gesture callback that updates a zoom scale and a pan offset from each event's zoom factor and
 * pan.
 */
package com.telriza.app.ui2;

public final class ZoomAnimation implements K4.r_2 {
    public final t0.p0_2 scale;
    public final t0.p0_2 position;

    public ZoomAnimation(t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.scale = mutableState;
        this.position = mutableState2;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        L0.c_2 centroid = (L0.c_2) obj;
        L0.c_2 pan = (L0.c_2) obj2;
        float zoom = (Float) obj3;
        Float rotation = (Float) obj4;
        // The scale is multiplied by the event's zoom and passed through P4.h_2.y with 1.0 and
        // 5.0. The offset below reads the scale after this write, so it sees the new value.
        this.scale.setValue(Float.valueOf(P4.h_2.y(((Number) this.scale.getValue()).floatValue() * zoom, 1.0f, 5.0f)));
        // Panning only applies while zoomed in; at 1x the offset resets
        this.position.setValue(new L0.c_2(((Number) this.scale.getValue()).floatValue() > 1.0f ? L0.c_2.i(((L0.c_2) this.position.getValue()).a, pan.a) : 0L));
        return w4.q_2.a;
    }
}
