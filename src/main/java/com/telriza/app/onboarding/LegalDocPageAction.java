/*
 * Composable callback that redraws OnboardingHubScreenKt.FeatureRow from the captured index, title
 * and url. It passes the captured flags with bit 0 set, through I4.a_2.x.
 */
package com.telriza.app.onboarding;

public final class LegalDocPageAction implements K4.p_2 {
    public final int index;
    public final String title;
    public final String url;
    public final int changed;

    /**
     * The constructor's order is title, index, changed, url, which differs from FeatureRow's
     * index, title, url, so arguments must be matched by name.
     */
    public LegalDocPageAction(String title, int index, int changed, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        int updatedFlags = I4.a_2.x(this.changed | 1);
        t0.k_2 composer = (t0.k_2) composerArg;
        int rowIndex = this.index;
        OnboardingHubScreenKt.FeatureRow(rowIndex, this.title, this.url, composer, updatedFlags);
        return w4.q_2.a;
    }
}
