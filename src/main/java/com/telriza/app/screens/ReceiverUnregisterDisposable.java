package com.telriza.app.screens;

import android.content.Context;

public final class ReceiverUnregisterDisposable implements u0.M_2 {
    final Context $ctx;
    final RefreshReceiver $r;
    final u0.N_2 $$this$DisposableEffect;

    public ReceiverUnregisterDisposable(u0.N_2 disposableEffectScope, Context context, RefreshReceiver refreshReceiver) {
        this.$$this$DisposableEffect = disposableEffectScope;
        this.$ctx = context;
        this.$r = refreshReceiver;
    }

    @Override
    public final void a() {
        // Any failure from unregistering is caught here and does not leave a(). This includes a
        // receiver that is no longer registered.
        try {
            this.$ctx.unregisterReceiver(this.$r);
            u4.q_2 result = u4.q_2.a;
        } catch (Throwable th) {
            u4.l_2.a(th);
        }
    }
}
