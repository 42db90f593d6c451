/*
 * Singleton holding a block-update flag that u_2.e creates from Boolean.FALSE. isUpdateBlocked
 * reads that holder and unboxes its value, and the class itself offers no setter.
 */
package com.telriza.app.update;

import u0.n0_2;
import u0.p1_2;
import u0.u_2;

public final class UpdateBlocker {
    public static final UpdateBlocker INSTANCE;
    public static final int $stable = 0;
    private static final n0_2 blockUpdate$delegate;
    static {
        INSTANCE = new UpdateBlocker();
        blockUpdate$delegate = u_2.e(Boolean.FALSE, p1_2.b);
    }
    public static boolean isUpdateBlocked() {
        return (Boolean) UpdateBlocker.blockUpdate$delegate.getValue();
    }
}
