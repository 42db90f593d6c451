/*
 * Handles two kinds of tap, chosen by which constructor built the object, and the same fields hold
 * different objects in each case. Branch 0 asks for login when logged out and ignores taps while
 * claimFlag is true. Otherwise it sets that flag and hands the claim work to the scope. Branch 1
 * passes all six values to AxisScreens.resetDialogState.
 */
package com.telriza.app.onboarding;

import S4.E_2;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.NavActions;

import u0.n0_2;

public final class OnboardingClaimAction implements I4.a_2 {
    public final int branch;
    public final Object context;
    public final Object device;
    public final n0_2 loadingFlag;
    public final Object owner;
    public final Object scope;
    public final n0_2 claimFlag;

    public OnboardingClaimAction(NavActions owner, E_2 scope, n0_2 claimFlag, LuopanRepository device, Context context, n0_2 loadingFlag) {
        this.branch = 0;
        this.owner = owner;
        this.scope = scope;
        this.claimFlag = claimFlag;
        this.device = device;
        this.loadingFlag = loadingFlag;
        this.context = context;
    }

    @Override
    public final Object a() {
        u4.q_2 unit = u4.q_2.a;
        switch (this.branch) {
            case 0:
                NavActions navActions = (NavActions) this.owner;
                if (!navActions.getLoggedIn()) {
                    navActions.getRequestLogin().a();
                    return unit;
                }
                // Ignore taps while a claim is already running.
                if ((Boolean) this.claimFlag.getValue()) {
                    return unit;
                }
                // The flag is set before the work is handed off, so a second tap that arrives
                // meanwhile hits the check above and returns.
                this.claimFlag.setValue(Boolean.TRUE);
                // The repository sits in the field named device, and it is passed to the claim
                // work along with the context and both flags.
                S4.f_2.b((E_2) this.scope, null, null, new OnboardingHubScreenKt$claimAction$1$1((Context) this.context, (LuopanRepository) this.device, this.claimFlag, this.loadingFlag, null), 3);
                return unit;
            default:
                AxisScreens.resetDialogState((E0.u_2) this.owner, (E0.u_2) this.scope, (E0.u_2) this.device, (E0.u_2) this.context, this.claimFlag, this.loadingFlag);
                return u4.q_2.a;
        }
    }

    /**
     * Fixes branch to 1; here owner, scope, device and context all hold E0.u_2 values.
     */
    public OnboardingClaimAction(E0.u_2 owner, E0.u_2 scope, E0.u_2 device, E0.u_2 context, n0_2 claimFlag, n0_2 loadingFlag) {
        this.branch = 1;
        this.owner = owner;
        this.scope = scope;
        this.device = device;
        this.context = context;
        this.claimFlag = claimFlag;
        this.loadingFlag = loadingFlag;
    }
}
