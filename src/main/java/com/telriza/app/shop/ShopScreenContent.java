/*
 * Composable-content callback that renders a section from one G0.j_2 value. It calls
 * ShopComposables.CouponCard for caseIndex 0, V4ScreensDHubKt.HubContent for 1 and
 * SplashScreen.SplashScreen for any other value. Each branch forwards the captured changed mask
 * with bit 0 set through updateChangedFlags.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.SplashScreen;
import com.telriza.app.screens.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopScreenContent implements Function2 {
    public final int caseIndex;
    public final G0.j_2 modifier;
    public final int changed;

    /**
     * caseIndex comes last. Any value outside 0 and 1 selects the splash screen.
     */
    public ShopScreenContent(G0.j_2 modifier, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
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
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ShopComposables.CouponCard(this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    V4ScreensDHubKt.HubContent(this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // getClass throws NullPointerException on a null argument just as intValue
                    // does in the other branches, but it does not unbox the Integer.
                    integer.getClass();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SplashScreen.SplashScreen(this.modifier, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
