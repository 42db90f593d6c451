/*
 * Applies each incoming Float delta to a shared u0.j0_2 scroll state.
 */
package com.telriza.app.shop;

    public final class ScrollDeltaConsumer implements I4.l_2 {
    public final float maxOffset;
    public final u0.j0_2 scrollState;

    public ScrollDeltaConsumer(float maxOffset, u0.j0_2 scrollState) {
        super();
        this.maxOffset = maxOffset;
        this.scrollState = scrollState;
    }
        @Override
        public final Object b(Object deltaArg) {
            float dy = (Float) deltaArg;
            // Passes i() plus the delta, with bounds -maxOffset and 0, to N4.e_2.A and writes the
            // result through f(); for example i() -10, delta -5 and maxOffset 40 pass -15, -40 and
            // 0.
            scrollState.f(N4.e_2.A(scrollState.i() + dy, -maxOffset, 0.0f));
            return u4.q_2.a;
        }
    }
