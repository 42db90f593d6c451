package com.telriza.app.screens;

/**
 * Disposal does nothing here; there is nothing to release.
 */
public final class EmptyDisposable implements u0.M_2 {
    @Override
    public final void a() {
    }
}
