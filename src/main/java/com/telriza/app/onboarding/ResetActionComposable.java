/*
 * Composable callback that redraws one section that takes no arguments, chosen by kind. Kind 0
 * draws SvipBenefitsSection, 1 draws DisclaimerText, and anything else draws
 * MagDeclScreensKt.ConvTitle. Each gets the captured flags with bit 0 set via I4.a_2.x.
 */
package com.telriza.app.onboarding;

import com.telriza.app.ui2.DisclaimerScreensKt;
import com.telriza.app.ui2.MagDeclScreensKt;

public final class ResetActionComposable implements K4.p_2 {
    public final int kind;
    public final int changed;

    public ResetActionComposable(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // All three callees take the flags before the composer; a newly added kind should
                // keep that order.
                OnboardingHubScreenKt.SvipBenefitsSection(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                DisclaimerScreensKt.DisclaimerText(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
            default:
                ((Integer) changedArg).intValue();
                MagDeclScreensKt.ConvTitle(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
        }
    }
}
