/*
 * Re-runs one of thirteen screens that each take only a NavigationActions target, using the target
 * and flags captured at construction. Kind 0 is DianjiStudyScreensKt.DianjiOfflineScreen, 1 is
 * DistScreensKt.DistCenterScreen, and 2 is ShopCategoryScreenKt.ShopCategoryScreen. Kinds 3 to 11
 * reach the ui2 screens in the order listed in the switch. Every branch forces bit 0 of the stored
 * flags, passes them through I4.a_2.x, and forwards the composer. The changed argument is only
 * cast to Integer.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.shop.ShopCategoryScreenKt;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.DayDetailPanels;
import com.telriza.app.ui2.FeedbackScreensKt;
import com.telriza.app.ui2.ImportScreenKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {

    /** Selects which screen this restart lambda recomposes. */
    public final int kind;
    public final NavigationActions target;
    /**
     * This field is used only as the flags value. Each run ORs in 1, so 0 becomes 1 and 6 becomes
     * 7 before I4.a_2.x sees it.
     */
    public final int onNav;

    /**
     * The parameter order is onNav, kind, target, unlike the field order. Swapping the two ints
     * still compiles, but it shows the wrong screen with the wrong flags.
     */
    public ActionDispatcher(int onNav, int kind, NavigationActions target) {
        this.kind = kind;
        this.target = target;
        this.onNav = onNav;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int x = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (x) {
            case 0:
                x = I4.a_2.x(onNav | 1);
                DianjiStudyScreensKt.DianjiOfflineScreen(target, composer, x);
                return Unit.INSTANCE;
            case 1:
                x = I4.a_2.x(onNav | 1);
                DistScreensKt.DistCenterScreen(target, composer, x);
                return Unit.INSTANCE;
            case 2:
                x = I4.a_2.x(onNav | 1);
                ShopCategoryScreenKt.ShopCategoryScreen(target, composer, x);
                return Unit.INSTANCE;
            // Kind 3 goes to AzimuthScreenPanels, while kinds 4 and 5 both go to V4ScreensCKt, to
            // alignScreen and alignStepTwo respectively.
            case 3:
                x = I4.a_2.x(onNav | 1);
                AzimuthScreenPanels.axisScreen(target, composer, x);
                return Unit.INSTANCE;
            case 4:
                x = I4.a_2.x(onNav | 1);
                V4ScreensCKt.alignScreen(target, composer, x);
                return Unit.INSTANCE;
            case 5:
                x = I4.a_2.x(onNav | 1);
                V4ScreensCKt.alignStepTwo(target, composer, x);
                return Unit.INSTANCE;
            // Kinds 6, 7 and 8 all go to V4ScreensDHubKt: saveBuildingScreen, NavContentActive and
            // NavContent.
            case 6:
                x = I4.a_2.x(onNav | 1);
                V4ScreensDHubKt.saveBuildingScreen(target, composer, x);
                return Unit.INSTANCE;
            case 7:
                x = I4.a_2.x(onNav | 1);
                V4ScreensDHubKt.NavContentActive(target, composer, x);
                return Unit.INSTANCE;
            case 8:
                x = I4.a_2.x(onNav | 1);
                V4ScreensDHubKt.NavContent(target, composer, x);
                return Unit.INSTANCE;
            case 9:
                x = I4.a_2.x(onNav | 1);
                ImportScreenKt.LockedResultScreen(target, composer, x);
                return Unit.INSTANCE;
            case 10:
                x = I4.a_2.x(onNav | 1);
                FeedbackScreensKt.FeedbackListScreen(target, composer, x);
                return Unit.INSTANCE;
            case 11:
                x = I4.a_2.x(onNav | 1);
                DayDetailPanels.showRikeListScreen(target, composer, x);
                return Unit.INSTANCE;
            // Kind 12, any larger value and any negative kind all show SurveysScreen. An
            // out-of-range kind therefore shows that screen instead of throwing.
            default:
                x = I4.a_2.x(onNav | 1);
                V4ScreensSurveyKt.SurveysScreen(target, composer, x);
                return Unit.INSTANCE;
        }
    }
}
