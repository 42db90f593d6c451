/*
 * Restart lambda that re-runs ProductImagePager in mode 0, or LogList in any other mode, with the
 * same captured list. The constructor's first argument is the stored flags and the mode comes
 * second.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.ui.RtkSetupScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShopListLambda implements Function2 {

    public final int mode;
    public final List list;
    public final int flags;

    public ShopListLambda(int i, int mode, List urls) {
        this.mode=mode;
        list = urls;
        flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = mode;
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i){
            case 0:
                // Bit 0 is ORed in to force the call; for example, flags 2 becomes 3 before
                // updateChangedFlags.
                int $force = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ShopProductScreenKt.ProductImagePager(list, $composer, $force);
                return Unit.INSTANCE;
            default:
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                RtkSetupScreenKt.LogList(list, $composer, $force2);
                return Unit.INSTANCE;
        }
    }
}
