/*
 * Implements t0.N_2 with an a() that only reads $kind and changes no state, whatever kind it was
 * built with.
 */
package com.telriza.app.ui2;

public final class EmptyLifecycleAction implements t0.N_2 {
    public final int $kind;

    public EmptyLifecycleAction(int i) {
        this.$kind = i;
    }

    private final void clearState() {
    }

    private final void resetState() {
    }

    // Nothing to release on dispose.
    @Override
    public final void a() {
        int kind = this.$kind;
    }
}
