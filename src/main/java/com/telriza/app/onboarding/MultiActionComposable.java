/*
 * Composable callback with two untyped slots, arg1 and arg2, plus a block, whose meaning depends
 * on kind. Kind 0 redraws StepItem, 1 redraws BreadcrumbTrail, 2 redraws ImportSection from three
 * actions, and any other kind redraws LockedBanner. Each constructor fills the slots in the layout
 * its branch casts back, so a mismatched kind and slot content fails with ClassCastException at
 * draw time.
 */
package com.telriza.app.onboarding;

import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.LijiScreenKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

public final class MultiActionComposable implements K4.p_2 {
    public final int kind;
    public final Object arg1;
    public final int changed;
    public final Object arg2;
    /**
     * Typed as w4.c_2 so it can hold either a K4.a_2 or a K4.l_2; each branch casts it to the type
     * it expects.
     */
    public final w4.c_2 block;

    /**
     * Fixes kind to 0, storing the step in arg2 and the label in arg1.
     */
    public MultiActionComposable(OnboardingStep onboardingStep, String label, K4.a_2 onClick, int changed) {
        this.kind = 0;
        this.arg2 = onboardingStep;
        this.arg1 = label;
        this.block = onClick;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                int stepFlags = this.changed | 1;
                OnboardingStep onboardingStep = (OnboardingStep) this.arg2;
                String stepLabel = (String) this.arg1;
                K4.a_2 stepClick = (K4.a_2) this.block;
                int updatedStepFlags = I4.a_2.x(stepFlags);
                OnboardingHubScreenKt.StepItem(onboardingStep, stepLabel, stepClick, composer, updatedStepFlags);
                return w4.q_2.a;
            case 1:
                int trailFlags = this.changed | 1;
                String trailTitle = (String) this.arg1;
                List trailItems = (List) this.arg2;
                K4.l_2 onSelect = (K4.l_2) this.block;
                int updatedTrailFlags = I4.a_2.x(trailFlags);
                // BreadcrumbTrail takes the flags first, then the callback, title and list, unlike
                // the other three callees here.
                V4ScreensDHubKt.BreadcrumbTrail(updatedTrailFlags, onSelect, trailTitle, trailItems, composer);
                return w4.q_2.a;
            case 2:
                K4.a_2 firstAction = (K4.a_2) this.block;
                K4.a_2 secondAction = (K4.a_2) this.arg2;
                K4.a_2 thirdAction = (K4.a_2) this.arg1;
                int updatedImportFlags = I4.a_2.x(this.changed | 1);
                LijiScreenKt.ImportSection(firstAction, secondAction, thirdAction, composer, updatedImportFlags);
                return w4.q_2.a;
            default:
                int bannerFlags = this.changed | 1;
                String bannerTitle = (String) this.arg1;
                String bannerText = (String) this.arg2;
                K4.a_2 bannerClick = (K4.a_2) this.block;
                int updatedBannerFlags = I4.a_2.x(bannerFlags);
                DestinyScreensKt.LockedBanner(bannerTitle, bannerText, bannerClick, composer, updatedBannerFlags);
                return w4.q_2.a;
        }
    }

    /**
     * General form for kinds 1 and 3: arg1 gets text and arg2 gets value, so kind 1 needs a List
     * as value and kind 3 needs a String.
     */
    public MultiActionComposable(String text, Object value, w4.c_2 callback, int changed, int kind) {
        this.kind = kind;
        this.arg1 = text;
        this.arg2 = value;
        this.block = callback;
        this.changed = changed;
    }

    /**
     * Fixes kind to 2. The third action goes into arg1 and the second into arg2, matching the
     * casts in branch 2.
     */
    public MultiActionComposable(K4.a_2 firstAction, K4.a_2 secondAction, K4.a_2 thirdAction, int changed) {
        this.kind = 2;
        this.block = firstAction;
        this.arg2 = secondAction;
        this.arg1 = thirdAction;
        this.changed = changed;
    }
}
