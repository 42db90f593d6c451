/*
 * Calls one stored target with a fixed index. A t0.m0_2 target gets k(index); a K4.l_2 target gets
 * b with the index boxed as an Integer. The constructor used sets kind to 0 or 1, so the cast in
 * c() always matches the stored target.
 */
package com.telriza.app.shop;

public final class ShopIndexAction implements K4.a_2 {
    public final int kind;
    public final Object target;
    public final int index;

    public ShopIndexAction(int index, K4.l_2 target) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    public ShopIndexAction(int index, t0.m0_2 target) {
        this.kind = 0;
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((t0.m0_2) this.target).k(this.index);
                return w4.q_2.a;
            default:
                {
                    Integer value = this.index;
                    ((K4.l_2) this.target).b(value);
                    return w4.q_2.a;
                }
        }
    }
}
