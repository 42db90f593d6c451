/*
 * Routes one entry point to twelve screen-level composables, each of which takes only the
 * navigation actions held in state. i casts its first argument to the composer and picks a target
 * by kind. It then passes state, the composer and flags derived from changedBits. Every branch
 * returns q_2.a.
 */
package com.telriza.app.onboarding;

import I4.p_2;
import com.telriza.app.shop.ShopCategoryScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.ProjectPageKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for screens taking only the navigation actions.
public final class ComposeDispatchB implements p_2 {

    /**
     * Values 0 to 10 each map to one screen. Any other value shows MeasureScreen.
     */
    public final int kind;

    /**
     * The one argument shared by all twelve targets, passed through unchanged.
     */
    public final NavActions state;
    /**
     * Bits captured at creation. Each call sets bit 0 before p1_2.b, so 2 becomes 3 and 3 stays 3.
     */
    public final int changedBits;

    public ComposeDispatchB(int changedBits, int kind, NavActions state) {
        this.kind = kind;
        this.state = state;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        int kind = this.kind;
        // A first argument that is not a composer throws ClassCastException before the switch.
        k_2 composer = (k_2) a0;
        ((Integer) a1).intValue();
        // The Integer argument has already been cast and unboxed, so null or non-Integer input
        // throws before any screen is called.
        switch (kind) {
            case 0: {
                // changedBits itself is never modified, so repeated calls with the same kind pass
                // the same flags.
                int updatedFlags = p1_2.b(changedBits | 1);
                OnboardingHubScreenKt.OnboardingHubScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            case 1: {
                int updatedFlags = p1_2.b(changedBits | 1);
                ShopCategoryScreenKt.ShopCategoryScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            case 2: {
                int updatedFlags = p1_2.b(changedBits | 1);
                AxisScreens.showMeasureResult(state, composer, updatedFlags);
                return q_2.a;
            }
            case 3: {
                int updatedFlags = p1_2.b(changedBits | 1);
                AlignScreenKt.AxisStepContent(state, composer, updatedFlags);
                return q_2.a;
            }
            case 4: {
                int updatedFlags = p1_2.b(changedBits | 1);
                V4ScreensDHubKt.ShowSaveLayoutSection(state, composer, updatedFlags);
                return q_2.a;
            }
            case 5: {
                int updatedFlags = p1_2.b(changedBits | 1);
                V4ScreensDHubKt.BazhaiScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            case 6: {
                int updatedFlags = p1_2.b(changedBits | 1);
                V4ScreensDHubKt.dHubScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            case 7: {
                int updatedFlags = p1_2.b(changedBits | 1);
                HomeScreenUi.homeAdBand(state, composer, updatedFlags);
                return q_2.a;
            }
            case 8: {
                int updatedFlags = p1_2.b(changedBits | 1);
                LijiScreenKt.lijiScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            case 9: {
                int updatedFlags = p1_2.b(changedBits | 1);
                QiAnalysisKt.QiAnalysisScreen2(state, composer, updatedFlags);
                return q_2.a;
            }
            case 10: {
                int updatedFlags = p1_2.b(changedBits | 1);
                ProjectPageKt.projectPageScreen(state, composer, updatedFlags);
                return q_2.a;
            }
            // Reached for kind 11 and for any out-of-range value, negative ones included.
            default: {
                int updatedFlags = p1_2.b(changedBits | 1);
                LuopanHelper.MeasureScreen(state, composer, updatedFlags);
                return q_2.a;
            }
        }
    }
}
