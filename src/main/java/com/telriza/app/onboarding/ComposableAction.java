/*
 * Composable callback that redraws one divider that takes no arguments, chosen by kind. Kind 0
 * draws OnboardingHubScreenKt.SectionDivider, 1 draws V4ScreensDHubKt.Separator, and anything else
 * draws V4ScreensSurveyKt.sectionDivider.
 */
package com.telriza.app.onboarding;

import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class ComposableAction implements K4.p_2 {
    public final int kind;
    public final int changed;

    public ComposableAction(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // These callees take the flags first and the composer second, the reverse of most
                // screens here. For example, changed 4 is sent on as I4.a_2.x(5).
                OnboardingHubScreenKt.SectionDivider(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
            case 1:
                V4ScreensDHubKt.Separator(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
            default:
                V4ScreensSurveyKt.sectionDivider(I4.a_2.x(this.changed | 1), composer);
                return w4.q_2.a;
        }
    }
}
