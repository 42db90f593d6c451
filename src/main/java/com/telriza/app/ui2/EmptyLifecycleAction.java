/*
 * Implements DisposableEffectResult with a dispose() that only reads $kind and changes no state, whatever kind it was
 * built with.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyLifecycleAction implements DisposableEffectResult {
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
    public final void dispose() {
        int kind = this.$kind;
    }
}
