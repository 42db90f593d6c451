/*
 * Re-invokes one of two composables, chosen by _fl_detail, with a boolean, one captured object and
 * a changed-bits int. Mode 0 calls ExpiryRemindGateKt.ExpiryRemindGate with NavigationActions.
 * Mode 1 calls ArchiveScreens.ToggleSwitch with a Function1. selectedServerState and appVersion
 * hold those arguments, and AllFlags holds the changed bits.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoolArgLambda implements Function2 {
    public final Object selectedServerState;
    public final int AllFlags;
    // selects which composable invoke() restarts
    public final int _fl_detail;
    public final boolean appVersion;

    /**
     * In mode 0, selectedServerState is the NavigationActions, and appVersion is the boolean
     * passed to the gate.
     */
    public BoolArgLambda(NavigationActions navigationActions, boolean bl, int n) {
        this._fl_detail = 0;
        this.selectedServerState = navigationActions;
        this.appVersion = bl;
        this.AllFlags = n;
    }

    public BoolArgLambda(boolean bl, Function1 function1, int n) {
        this._fl_detail = 1;
        this.appVersion = bl;
        this.selectedServerState = function1;
        this.AllFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this._fl_detail) {
            case 0: {
                Object depth = this.selectedServerState;
                boolean bl = this.appVersion;
                composer = (Composer)object;
                ((Number)object2).intValue();
                int n = this.AllFlags;
                int n3 = I4.a_2.x(n | 1);
                ExpiryRemindGateKt.ExpiryRemindGate(
                    (NavigationActions)depth, bl, composer, n3);
                return Unit.INSTANCE;
            }
        }
        composer = (Composer)object;
        ((Number)object2).intValue();
        boolean bl = this.appVersion;
        Object depth = this.selectedServerState;
        int n = this.AllFlags;
        // The same bit-0 step as mode 0 applies here; for example, an AllFlags of 2 becomes 3
        // before I4.a_2.x.
        int n4 = I4.a_2.x(n | 1);
        ArchiveScreens.ToggleSwitch(bl, (Function1)depth, composer, n4);
        return Unit.INSTANCE;
    }
}
