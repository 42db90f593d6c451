/*
 * Keeps the suspended state of runOnboardingClaim: r stores the resumed result and re-enters
 * runOnboardingClaim with itself and a null first argument.
 */
package com.telriza.app.onboarding;

@A4.f_2(c = "com.telriza.app.onboarding.OnboardingHubScreenKt", f = "OnboardingHubScreen.kt", l = {146, 153, 155}, m = "runOnboardingClaim")
public final class OnboardingClaimContinuation extends A4.d_2 {
    Object arg0;
    Object arg1;
    int label;
    Object result;

    /* Stub constructor; always fails. */
    public OnboardingClaimContinuation() {
        super(null);
        throw null;
    }

    public OnboardingClaimContinuation(y4.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return OnboardingHubScreenKt.runOnboardingClaim(null, this);
    }
}
