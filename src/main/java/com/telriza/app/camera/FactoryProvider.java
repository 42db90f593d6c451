/*
 * Kind 0 returns a new LuopanRepository on every call to c(), with nothing cached. Every other
 * kind returns w4.q_2.a.
 */
package com.telriza.app.camera;

import com.telriza.app.luopanapi.LuopanRepository;

public final class FactoryProvider implements K4.a_2 {
    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0:
                    return new LuopanRepository();
                case 1:
                    return w4.q_2.a;
                case 2:
                    return w4.q_2.a;
                case 3:
                    return w4.q_2.a;
                default:
                    return w4.q_2.a;
            }
    }

    public final int kind;
}
