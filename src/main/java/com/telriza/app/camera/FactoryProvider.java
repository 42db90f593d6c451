/*
 * Kind 0 returns a new LuopanRepository on every call to invoke(), with nothing cached. Every other
 * kind returns Unit.INSTANCE.
 */
package com.telriza.app.camera;

import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider implements Function0 {
    public FactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    return new LuopanRepository();
                case 1:
                    return Unit.INSTANCE;
                case 2:
                    return Unit.INSTANCE;
                case 3:
                    return Unit.INSTANCE;
                default:
                    return Unit.INSTANCE;
            }
    }

    public final int kind;
}
