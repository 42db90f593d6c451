package com.telriza.app.help;

import com.telriza.app.luopanapi.MeasureState;
import com.telriza.app.onboarding.OnboardingGuide;
import com.telriza.app.onboarding.OnboardingState;
import com.telriza.app.onboarding.OnboardingStep;
import com.telriza.app.onboarding.OnboardingSubStep;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

/**
 * Button handler chosen by branch, which is fixed at construction.
 */
public final class HelpOnboardingAction implements I4.a_2 {
    @Override
    public final Object a() {
        switch (this.branch) {
            case 0: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 1: {
                OnboardingStep stage = OnboardingState.getCoachStage();
                // With no active coach stage, branch 1 does nothing.
                if (stage != null) {
                    OnboardingStep coachStage = OnboardingState.getCoachStage();
                    OnboardingSubStep prevSubStep = null;
                    // Current sub-step, looked up in the coach stage by subIndex. It may be null.
                    OnboardingSubStep prevSubStep1 = coachStage != null ? (OnboardingSubStep) v4.r_2.h0(OnboardingState.getSubIndex(), OnboardingGuide.getSubsteps(coachStage)) : null;
                    if (prevSubStep1 != null) {
                        prevSubStep = prevSubStep1;
                    }
                    PageId prevRoute = prevSubStep != null ? prevSubStep.getRoute() : null;
                    // Both lookups run before advance(), so they describe the position before
                    // advancing.
                    OnboardingSubStep nextSub = (OnboardingSubStep) v4.r_2.h0(OnboardingState.getSubIndex() + 1, OnboardingGuide.getSubsteps(stage));
                    // A false result stays inside the stage. A true result always ends at the
                    // launcher.
                    if (!OnboardingState.advance()) {
                        // Only navigate when the next sub-step lives on another page.
                        if (nextSub != null && nextSub.getRoute() != prevRoute) {
                            PageId route = nextSub.getRoute();
                            switch (route) {
                                // The launcher is reached through goLauncher, not pushed as a
                                // page.
                                case LAUNCHER: {
                                    this.navigator.getGoLauncher().a();
                                    break;

                                }
                                default: {
                                    this.navigator.getPush().b(route);
                                    break;

                                }
                            }
                        }
                    } else if (OnboardingGuide.allStagesDone(OnboardingState.getDone())) {
                        // The reward flag is set before leaving, and only once every stage is
                        // done.
                        OnboardingState.setPendingReward(true);
                        this.navigator.getGoLauncher().a();
                    } else {
                        // ONBOARD is pushed after the launcher jump, so it ends up on top.
                        this.navigator.getGoLauncher().a();
                        this.navigator.getPush().b(PageId.ONBOARD);
                    }
                }
                return u4.q_2.a;
            }
            case 2: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 3: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 4: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 5: {
                // The source is set before the push, so it is already in place when B5_SAVE opens.
                MeasureState.setSource("measure");
                this.navigator.getPush().b(PageId.B5_SAVE);
                return u4.q_2.a;
            }
            case 6: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 7: {
                this.navigator.getRequestLogin().a();
                return u4.q_2.a;
            }
            case 8: {
                this.navigator.getPush().b(PageId.D_RESULTB);
                return u4.q_2.a;
            }
            case 9: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            case 10: {
                this.navigator.getPush().b(PageId.MEMBER_CENTER);
                return u4.q_2.a;
            }
            case 11: {
                this.navigator.getPop().a();
                return u4.q_2.a;
            }
            default: {
                // Catch-all for 12 and beyond. Logged-in users see their coupons and others are
                // asked to log in.
                if (this.navigator.getLoggedIn()) {
                    this.navigator.getPush().b(PageId.MY_COUPONS);
                    return u4.q_2.a;
                }
                this.navigator.getRequestLogin().a();
                return u4.q_2.a;
            }
        }
    }

    /**
     * Takes navigator first, then branch, which is the reverse of HelpMenuAction's
     * controller-then-id order only in naming, not position.
     */
    public HelpOnboardingAction(NavActions navigator, int branch) {
        this.branch = branch;
        this.navigator = navigator;
    }
    public final int branch;
    public final NavActions navigator;
}
