/*
 * Runs one of a few fixed tasks chosen by kind. Kind 1 returns whatever ApiClientHolder.createApi
 * gives, kind 2 resets the onboarding flag, and every other kind, including negative ones, does
 * nothing.
 */
package com.telriza.app.dianji;

import com.telriza.app.dist.ApiClientHolder;
import com.telriza.app.onboarding.OnboardingStore;

public final class SimpleAction implements K4.a_2 {

    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        int kind = this.kind;
        Object unit = w4.q_2.a;
        switch (kind) {
            case 0:
                return unit;
            case 1:
                // This is the only branch whose result is not w4.q_2.a, so a caller using kind 1
                // receives the created value.
                return ApiClientHolder.createApi();
            case 2:
                // resetDone runs on every invocation, and the result is still the shared unit
                // value.
                OnboardingStore.INSTANCE.resetDone();
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            default:
                return unit;
        }
    }
}
