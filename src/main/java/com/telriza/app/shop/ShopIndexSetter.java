/*
 * When run, writes the stored index into state through state.k, so a given instance always sets
 * the same index.
 */
package com.telriza.app.shop;

public final class ShopIndexSetter
        implements I4.a_2 {

    public final int index;

    public final u0.k0_2 state;

    public ShopIndexSetter(int index, u0.k0_2 state) {
        this.index = index;
        this.state = state;
    }

    @Override
    public Object a() {
        state.k(index);
        return u4.q_2.a;
    }
}
