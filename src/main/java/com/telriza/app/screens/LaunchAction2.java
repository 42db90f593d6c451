/*
 * A no-argument action with two variants chosen by kind. Both first hide a dialog by writing false
 * to dialogVisible, then launch a coroutine on scope. Kind 0 runs ClearActiveFangContinuation with
 * target as a LuopanRepository, and any other kind runs DeregisterSubmitEffect with target as an
 * Android Context.
 */
package com.telriza.app.screens;

import I4.Function0;
import S4.BuildersKt;
import S4.CoroutineScope;
import X4.ContextScope;
import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import u0.MutableState;
import u4.Unit;

public final class LaunchAction2 implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState dialogVisible;
    /**
     * Its runtime type must match kind, or the cast in invoke throws.
     */
    public final Object target;
    public final NavController navController;

    public LaunchAction2(CoroutineScope scope, MutableState dialogVisible, Object target, NavController navController, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.dialogVisible = dialogVisible;
        this.target = target;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.dialogVisible;
                mutableState.setValue(Boolean.FALSE);
                // The dialog is hidden before the coroutine is launched, so it closes without
                // waiting for the work.
                BuildersKt.launch(this.scope, null, null, new ClearActiveFangContinuation((LuopanRepository) this.target, this.navController, null), 3);
                return Unit.INSTANCE;
            default:
                MutableState mutableState2 = this.dialogVisible;
                mutableState2.setValue(Boolean.FALSE);
                // This branch also requires scope to be a ContextScope.
                BuildersKt.launch((ContextScope) this.scope, null, null, new DeregisterSubmitEffect((Context) this.target, this.navController, null), 3);
                return Unit.INSTANCE;
        }
    }
}
