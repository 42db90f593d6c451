/*
 * Re-invokes one of two composables, chosen by direction. Mode 0 calls AppNavigationKt.AppScaffold
 * with a boolean, an int and two Function0 callbacks. Mode 1 calls V4ScreensPaipanKt.InfoRow with
 * two strings and a boolean. The roles of the two int fields swap between modes, so each branch
 * reads them differently.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PairActionLambda implements Function2 {
    public final int AllFlags;
    public final Object selectedServerState;
    public final int _fl_detail;
    // selects which composable invoke() restarts
    public final int direction;
    public final Object onFrameSelected;
    public final boolean appVersion;

    /**
     * In mode 0, _fl_detail is a plain argument to AppScaffold, and AllFlags holds the changed
     * bits.
     */
    public PairActionLambda(boolean bl, int n, Function0 function0, Function0 function02, int n2) {
        this.direction = 0;
        this.appVersion = bl;
        this._fl_detail = n;
        this.selectedServerState = function0;
        this.onFrameSelected = function02;
        this.AllFlags = n2;
    }

    /**
     * In mode 1, _fl_detail holds the changed bits, and AllFlags is passed unchanged as InfoRow's
     * last argument.
     */
    public PairActionLambda(String string, String string2, boolean bl, int n, int n2) {
        this.direction = 1;
        this.selectedServerState = string;
        this.onFrameSelected = string2;
        this.appVersion = bl;
        this._fl_detail = n;
        this.AllFlags = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.direction) {
            case 0: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int n = this.AllFlags;
                int n3 = I4.a_2.x(n | 1);
                Function0 function0 = (Function0)this.selectedServerState;
                Function0 function02 = (Function0)this.onFrameSelected;
                AppNavigationKt.AppScaffold(this.appVersion, this._fl_detail, function0, function02, composer, n3);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Only _fl_detail is ORed with 1 here; for example, 4 becomes 5. Using the wrong int field
        // in either branch would pass the wrong bits.
        int n = this._fl_detail;
        int n3 = I4.a_2.x(n | 1);
        String string = (String)this.selectedServerState;
        boolean bl2 = this.appVersion;
        int n5 = this.AllFlags;
        V4ScreensPaipanKt.InfoRow(string, (String)this.onFrameSelected, bl2, composer, n3, n5);
        return Unit.INSTANCE;
    }
}
