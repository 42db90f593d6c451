/*
 * Disposable effect result whose dispose does nothing, for effects with no cleanup.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
