/*
 * Composable callback that redraws OnboardingHubScreenKt.RewardStatusCard with the kind, enabled,
 * visible and content values captured at construction, plus the flags with bit 0 set.
 */
package com.telriza.app.onboarding;

public final class ConfigAction implements K4.p_2 {
    public final int kind;
    public final boolean enabled;
    public final boolean visible;
    public final K4.a_2 content;
    public final int changed;

    /**
     * Here kind is passed straight to RewardStatusCard as data instead of selecting a branch,
     * unlike the other actions in this package.
     */
    public ConfigAction(int kind, boolean enabled, boolean visible, K4.a_2 content, int changed) {
        this.kind = kind;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int flags = this.changed | 1;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int updatedFlags = I4.a_2.x(flags);
        OnboardingHubScreenKt.RewardStatusCard(this.kind, this.enabled, this.visible, this.content, composer, updatedFlags);
        return w4.q_2.a;
    }
}
