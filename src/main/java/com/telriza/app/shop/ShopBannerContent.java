/*
 * Acts as a composable-content callback with two modes. The constructor used sets caseIndex, and
 * invoke forwards the captured values and the Composer to ShopComposables.ShopTopBar for 0 or to
 * V4ScreensDHubKt.paramSelector for 1. primary and secondary are plain Objects whose real types
 * depend on caseIndex, so each branch casts them back.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopBannerContent implements Function2 {
    /**
     * 0 picks the top bar branch. Any other value falls to the default branch, which casts both
     * slots to Function0.
     */
    public final int caseIndex;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final int changed;

    public ShopBannerContent(NavActions navActions, Context context, boolean flag, int changed) {
        caseIndex = 0;
        this.primary = navActions;
        this.secondary = context;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Stores the two actions in the same Object slots that the other constructor uses for
     * NavActions and Context. The slots are only valid together with caseIndex 1.
     */
    public ShopBannerContent(boolean flag, Function0 firstAction, Function0 secondAction, int changed) {
        caseIndex = 1;
        this.flag = flag;
        this.primary = firstAction;
        this.secondary = secondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        Integer integer = (Integer) obj2;
        switch (caseIndex) {
            case 0:
                {
                    integer.getClass();
                    // Bit 0 is ORed into the captured changed mask before updateChangedFlags, and
                    // that result replaces the caller's flags for the forwarded call. The Integer
                    // argument is only touched by getClass, which throws if it is null.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    Context context = (Context) this.secondary;
                    boolean flag = this.flag;
                    ShopComposables.ShopTopBar((NavActions) primary, context, flag, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Unboxing the Integer throws NullPointerException on a null argument, as
                    // getClass does in case 0, and its value is then dropped.
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    V4ScreensDHubKt.paramSelector(this.flag, (Function0) primary, (Function0) this.secondary, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
