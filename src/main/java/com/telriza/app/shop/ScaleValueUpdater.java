/*
 * Updates a zoom scale and a stored offset from the values given to l. The zoom factor in obj3
 * scales the current scale, and the pan in obj2 feeds the new offset.
 */
package com.telriza.app.shop;

public final class ScaleValueUpdater implements K4.r_2 {
    public final t0.l0_2 scale;
    public final t0.p0_2 value;

    public ScaleValueUpdater(t0.l0_2 scaleState, t0.p0_2 mutableState) {
        this.scale = scaleState;
        this.value = mutableState;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        L0.c_2 centroid = (L0.c_2) obj;
        L0.c_2 pan = (L0.c_2) obj2;
        float floatValue = (Float) obj3;
        Float rotation = (Float) obj4;
        // Zoom stays between 1x and 5x; the offset resets once fully zoomed out.
        this.scale.f(P4.h_2.y(this.scale.i() * floatValue, 1.0f, 5.0f));
        long offset = 0L;
        if (this.scale.i() > 1.0f) {
            long current = ((L0.c_2) this.value.getValue()).a;
            // Above 1x, the new offset combines the current offset, through L0.c_2.i, with
            // L0.c_2.j of the scale and the pan. At exactly 1x the offset stays 0.
            offset = L0.c_2.i(current, L0.c_2.j(this.scale.i(), pan.a));
        }
        this.value.setValue(new L0.c_2(offset));
        return w4.q_2.a;
    }
}
