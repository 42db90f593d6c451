/*
 * Holds a window insets controller captured when the effect is created, and uses it only when the
 * effect is disposed.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Turns the status bar icons back to the light-bar appearance when disposed.
 */
public final class DismissController implements DisposableEffectResult {

    final WindowInsetsControllerCompat ctrl;


    public DismissController(WindowInsetsControllerCompat controller) {
        this.ctrl = controller;
    }

    @Override
    public final void dispose() {
        WindowInsetsControllerCompat controller = this.ctrl;
        // A null controller makes disposal do nothing.
        if (controller != null) {
            // Passing true asks for dark status-bar icons, suited to a light bar background.
            controller.setAppearanceLightStatusBars(true);
        }
    }
}
