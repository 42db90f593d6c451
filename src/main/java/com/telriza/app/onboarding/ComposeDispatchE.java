/*
 * Kind 0 draws the benefit divider and any other kind the backup-screen divider. Each call gets
 * p1_2.b(changedBits | 1) first and the composer second.
 */
package com.telriza.app.onboarding;

import I4.p_2;
import com.telriza.app.screens.BackupScreens;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback for divider composables.
public final class ComposeDispatchE implements p_2 {

    public final int kind;

    public final int changedBits;

    public ComposeDispatchE(int changedBits, int kind) {
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public final Object i(Object a0, Object a1) {
        int kind = this.kind;
        k_2 composer = (k_2) a0;
        ((Integer) a1).intValue();
        // The Integer argument has already been cast and unboxed, so null throws before either
        // divider runs.
        switch (kind) {
            case 0: {
                OnboardingHubScreenKt.BenefitDivider(p1_2.b(changedBits | 1), composer);
                return q_2.a;
            }
            default: {
                BackupScreens.divider(p1_2.b(changedBits | 1), composer);
                return q_2.a;
            }
        }
    }
}
