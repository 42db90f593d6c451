/*
 * Adds each drag delta to a stored float offset and writes the result back, bounded by -maxOffset
 * and 0.
 */
package com.telriza.app.shop;

public final class ShopOffsetDrag implements K4.l_2 {
    public final float maxOffset;
    public final t0.l0_2 offset;

    public ShopOffsetDrag(float maxOffset, t0.l0_2 offset) {
        this.maxOffset = maxOffset;
        this.offset = offset;
    }

    @Override
    public final Object b(Object deltaObject) {
        float delta = (Float) deltaObject;
        t0.l0_2 offset = this.offset;
        // Keep the accumulated offset within [-maxOffset, 0]
        offset.f(P4.h_2.y(offset.i() + delta, -this.maxOffset, 0.0F));
        return w4.q_2.a;
    }
}
