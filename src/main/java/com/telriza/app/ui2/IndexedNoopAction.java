/*
 * A no-argument action that does nothing for any index: every case and the default return Unit
 * immediately.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedNoopAction implements Function0 {
    public final int coordinatesSet;

    /**
     * The index is stored but has no effect on the result, so any int, including a negative one,
     * is accepted.
     */
    public IndexedNoopAction(int n) {
        this.coordinatesSet = n;
    }

    @Override
    public final Object invoke() {
        switch (this.coordinatesSet) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
