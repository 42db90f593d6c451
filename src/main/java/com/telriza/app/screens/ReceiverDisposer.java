/*
 * Cleanup for a Compose DisposableEffect: when the effect leaves composition, dispose unregisters
 * the captured BluetoothStateReceiver from the given Context.
 */
package com.telriza.app.screens;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.ResultKt;

public final class ReceiverDisposer implements DisposableEffectResult {

    final DisposableEffectScope disposableEffect;

    final Context context;

    final BluetoothStateReceiver receiver;

    public ReceiverDisposer(final DisposableEffectScope effectScope, final Context context, final BluetoothStateReceiver receiver) {
        this.disposableEffect = effectScope;
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public final void dispose() {
        try {
            this.context.unregisterReceiver(this.receiver);
        }
        catch (Throwable e) {
            // Unregistering a receiver that is not registered throws IllegalArgumentException;
            // catching every Throwable keeps dispose from crashing in that case.
            ResultKt.createFailure(e);
        }
    }
}
