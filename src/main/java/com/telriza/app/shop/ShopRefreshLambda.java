/*
 * Restart lambda for two composables that take no data: LoadingPlaceholder in mode 0 and
 * ShowSessionStatus otherwise. Both receive the adjusted flags first and the composer second.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.ConnectScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopRefreshLambda implements Function2 {

    public final int mode;
    public final int flags;

    /**
     * The first argument is the stored flags and the second is the mode, the same order
     * ShopListLambda and ShopSyncLambda use.
     */
    public ShopRefreshLambda(int i, int mode) {
        this.mode = mode;
        flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = mode;
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i){
            case 0:
                // ORing in 1 forces the re-run; for example, flags 0 becomes
                // updateChangedFlags(1).
                ShopProductScreenKt.LoadingPlaceholder(RecomposeScopeImplKt.updateChangedFlags(flags | 1), $composer);
                return Unit.INSTANCE;
            default:
                ConnectScreenKt.ShowSessionStatus(RecomposeScopeImplKt.updateChangedFlags(flags | 1), $composer);
                return Unit.INSTANCE;
        }
    }
}
