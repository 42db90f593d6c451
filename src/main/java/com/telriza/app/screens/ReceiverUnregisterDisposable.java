package com.telriza.app.screens;

import android.content.Context;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.ResultKt;

public final class ReceiverUnregisterDisposable implements DisposableEffectResult {
    final Context $ctx;
    final RefreshReceiver $r;
    final DisposableEffectScope $$this$DisposableEffect;

    public ReceiverUnregisterDisposable(DisposableEffectScope disposableEffectScope, Context context, RefreshReceiver refreshReceiver) {
        this.$$this$DisposableEffect = disposableEffectScope;
        this.$ctx = context;
        this.$r = refreshReceiver;
    }

    @Override
    public final void dispose() {
        // Any failure from unregistering is caught here and does not leave dispose(). This includes a
        // receiver that is no longer registered.
        try {
            this.$ctx.unregisterReceiver(this.$r);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
