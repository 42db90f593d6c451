/*
 * Renders one of nine screens from a single two-argument callback. The screen is chosen by a
 * selector fixed at construction, and the same NavActions target is handed to each. invoke casts
 * its first argument to Composer, sets bit 0 of the stored changedBits, passes that through
 * BitUtils.updateChangedFlags, and calls the selected screen with the target, the composer and the
 * result. It returns Unit.INSTANCE whichever screen was drawn.
 */
package com.telriza.app.legacy;

import app.function.Binary;

import com.telriza.app.onboarding.OnboardingHubScreenKt;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.screens.AboutScreens;
import com.telriza.app.screens.DiscoverScreensKt;
import com.telriza.app.screens.ImportScreens;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import core.Unit;

import runtime.BitUtils;
import runtime.Composer;

public final class ScreenActionLambda implements Binary {
    public final int changedBits;
    /**
     * Values 0 to 7 each select a named screen. Anything else, such as 8, 12 or -3, renders
     * projectMapScreen through the default branch.
     */
    public final int selector;
    public final NavActions target;

    /**
     * The two ints come first as flags, then selector. Passing them swapped still compiles and
     * simply draws another screen.
     */
    public ScreenActionLambda(int changedBits, int selector, NavActions target) {
        this.selector = selector;
        this.target = target;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.selector;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (selector) {
            case 0:
                // With changedBits 0, the value handed to updateChangedFlags is 1. The Integer
                // second argument is not consulted.
                int updatedBits = BitUtils.updateChangedFlags(changedBits | 1);
                LegacyCaseScreenKt.LegacyCaseScreen(target, composer, updatedBits);
                break;
            case 1:
                int updatedBits2 = BitUtils.updateChangedFlags(changedBits | 1);
                OnboardingHubScreenKt.OnboardingRewardGate(target, composer, updatedBits2);
                break;
            case 2:
                int updatedBits3 = BitUtils.updateChangedFlags(changedBits | 1);
                AddressScreensKt.AddressEditScreen(target, composer, updatedBits3);
                break;
            case 3:
                int updatedBits4 = BitUtils.updateChangedFlags(changedBits | 1);
                AboutScreens.AboutScreen(target, composer, updatedBits4);
                break;
            case 4:
                int updatedBits5 = BitUtils.updateChangedFlags(changedBits | 1);
                V4ScreensDHubKt.BirthInputScreen(target, composer, updatedBits5);
                break;
            case 5:
                int updatedBits6 = BitUtils.updateChangedFlags(changedBits | 1);
                ImportScreens.UnlockedResultScreen(target, composer, updatedBits6);
                break;
            case 6:
                int updatedBits7 = BitUtils.updateChangedFlags(changedBits | 1);
                DiscoverScreensKt.ShopSection(target, composer, updatedBits7);
                break;
            case 7:
                int updatedBits8 = BitUtils.updateChangedFlags(changedBits | 1);
                QiAnalysisKt.showHouseAnalysis(target, composer, updatedBits8);
                break;
            default:
                int updatedBits9 = BitUtils.updateChangedFlags(changedBits | 1);
                ProjectMapUtil.projectMapScreen(target, composer, updatedBits9);
                break;
        }
        return Unit.INSTANCE;
    }
}
