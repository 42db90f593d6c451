/*
 * Holds the suspended state of runOnboardingClaim between resumptions: two spilled values, a label
 * and the last result.
 */
package com.telriza.app.onboarding;

@C4.e_2(
        f = "OnboardingHubScreen.kt",
        l = {146, 153, 155},
        m = "runOnboardingClaim",
        c = "com.telriza.app.onboarding.OnboardingHubScreenKt"
)
public final class RunOnboardingClaimContinuation extends C4.c_2 {
    Object spill0;
    Object spill1;
    int label;
    Object result;

    // Always throws.
    public RunOnboardingClaimContinuation() {
        super(null);
        throw null;
    }

    public RunOnboardingClaimContinuation(A4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the top bit of label, then re-enters runOnboardingClaim with a null first argument
        // and this object, so the function can read the saved state back from here.
        label |= Integer.MIN_VALUE;
        return OnboardingHubScreenKt.runOnboardingClaim(null, this);
    }
}
