/*
 * Composable-content callback that renders one of ten screens, each taking only NavActions, with
 * caseIndex choosing which one. The mapping is: 0 login prompt, 1 nav screen, 2 birth-year page, 3
 * main screen, 4 degree input, 5 feedback list, 6 qnReadScreen, 7 luopan dial, 8 web page top bar,
 * and any other value the coupon list. The navActions field is the single captured value and goes
 * to every branch. Adding a screen therefore means adding a case and choosing a free index below
 * the default. Every branch forwards the changed mask with bit 0 set through updateChangedFlags.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.screens.AboutPage;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.FeedbackScreensKt;
import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.V4ScreensDHubKt;
import com.telriza.app.screens.V4ScreensLuopanDialKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopSectionContent implements Function2 {
    public final int caseIndex;
    public final NavActions navActions;
    public final int changed;

    /**
     * The parameters are changed, caseIndex, navActions. Indexes 0 to 8 map to fixed screens, and
     * 9 or any other value, including negatives, falls through to CouponListScreen.
     */
    public ShopSectionContent(int changed, int caseIndex, NavActions navActions) {
        this.caseIndex = caseIndex;
        this.navActions = navActions;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                {
                    // For example, a captured changed of 0 becomes 1 before updateChangedFlags, so
                    // the callee always receives a mask with bit 0 set.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ShopComposables.LoginPrompt(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    V4ScreensDHubKt.ShowNavScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    V4ScreensDHubKt.BirthYearPage(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    V4ScreensDHubKt.mainScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MeasureScreensKt.DegreeInputScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    FeedbackScreensKt.FeedbackListScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    BackupScreens.qnReadScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    V4ScreensLuopanDialKt.luopanDialScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AboutPage.WebPageTopBar(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The default branch also takes indexes that no case names, so an unexpected
                    // index shows the coupon list rather than throwing.
                    MemberCardKt.CouponListScreen(this.navActions, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
