/*
 * Applies one transform-gesture event to a zoom value and a pan offset. It first multiplies
 * progress by the zoom factor and bounds the product, then rebuilds offset from the updated
 * progress and the pan. The centroid and rotation arguments are ignored.
 */
package com.telriza.app.shop;

public final class ShopScrollUpdater
        implements I4.r_2 {

    public final u0.j0_2 progress;

    public final u0.n0_2 offset;

    public ShopScrollUpdater(u0.j0_2 progress, u0.n0_2 offset) {
        this.progress = progress;
        this.offset = offset;
    }

    @Override
    public Object l(Object centroid, Object pan, Object zoom, Object rotation) {
        M0.c_2 panOffset = (M0.c_2) pan;
        float zoomFactor = ((Number) zoom).floatValue();
        // Keep the zoom level between 1x and 5x
        progress.f(N4.e_2.A(progress.i() * zoomFactor, 1.0f, 5.0f));
        long newOffset;
        // progress is read after the write above, so this check uses the new zoom value; at 1.0f
        // or below, the offset resets to 0L and the old pan is dropped.
        if (progress.i() > 1.0f) {
            long current = ((M0.c_2) offset.getValue()).a;
            long panValue = panOffset.a;
            // Passes the new progress and the pan's packed long to M0.c_2.j, then passes the
            // stored offset's packed long and that result to M0.c_2.i.
            newOffset = M0.c_2.i(current, M0.c_2.j(progress.i(), panValue));
        } else {
            newOffset = 0L;
        }

        offset.setValue(new M0.c_2(newOffset));
        return u4.q_2.a;
    }
}
