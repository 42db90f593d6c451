/*
 * Click handlers sharing one NavigationActions, with kind choosing what c does. Kind 0 calls
 * OnboardingStore.advanceCoach and then goes to the next sub-step's page or the launcher. Kinds 1
 * and 5 to 8 push a fixed page, 2 and 3 request login, and 4 and any kind above 9 pop. Kind 9
 * fills ShareState before pushing H5_PAGE.
 */
package com.telriza.app.onboarding;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.ShareState;

public final class OnboardingStepAction implements K4.a_2 {
    public final int kind;
    public final NavigationActions navigator;

    public OnboardingStepAction(NavigationActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object c() {
        NavigationActions navigationActions = this.navigator;
        switch (this.kind) {
            case 0:
                OnboardingStore onboardingStore = OnboardingStore.INSTANCE;
                onboardingStore.getClass();
                OnboardingStep onboardingStep = OnboardingStore.getCoachStage();
                // Nothing happens when no coach stage is set.
                if (onboardingStep != null) {
                    OnboardingStep stageStep = OnboardingStore.getCoachStage();
                    AppPage currentRoute = null;
                    // Both the current and the next sub-step are looked up before advanceCoach
                    // runs, so they reflect the sub-index as it was on entry.
                    OnboardingSubStep currentSubStep = stageStep != null ? (OnboardingSubStep) x4.s_2.h0(OnboardingStore.getSubIndex(), OnboardingSteps.getSubSteps(stageStep)) : null;
                    if (currentSubStep != null) {
                        currentRoute = currentSubStep.getRoute();
                    }
                    // Example: with sub-index 2, entry 3 of the stage is fetched. If that comes
                    // back null and advanceCoach returns false, nothing is navigated.
                    int nextIndex = OnboardingStore.getSubIndex() + 1;
                    int zero = OnboardingSteps.ZERO;
                    OnboardingSubStep nextSubStep = (OnboardingSubStep) x4.s_2.h0(nextIndex, OnboardingSteps.getSubSteps(onboardingStep));
                    // When advanceCoach returns true and every stage is done, the reward is
                    // flagged pending and only goLauncher runs. Otherwise goLauncher runs first
                    // and ONBOARD is pushed on top of it.
                    if (OnboardingStore.advanceCoach()) {
                        if (OnboardingSteps.allStagesDone(OnboardingStore.getDone())) {
                            OnboardingStore.setPendingReward(true);
                            navigationActions.getGoLauncher().c();
                        } else {
                            navigationActions.getGoLauncher().c();
                            navigationActions.getPush().b(AppPage.ONBOARD);
                        }
                    } else if (nextSubStep != null && nextSubStep.getRoute() != currentRoute) {
                        AppPage nextRoute = nextSubStep.getRoute();
                        // LAUNCHER uses goLauncher rather than push; every other page is pushed.
                        switch (nextRoute) {
                            case LAUNCHER:
                                navigationActions.getGoLauncher().c();
                                break;
                            default:
                                navigationActions.getPush().b(nextRoute);
                                break;
                        }
                    }
                }
                return w4.q_2.a;
            case 1:
                navigationActions.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 2:
                navigationActions.getRequestLogin().c();
                return w4.q_2.a;
            case 3:
                navigationActions.getRequestLogin().c();
                return w4.q_2.a;
            case 4:
                navigationActions.getPop().c();
                return w4.q_2.a;
            case 5:
                navigationActions.getPush().b(AppPage.TUTORIAL_LIST);
                return w4.q_2.a;
            case 6:
                navigationActions.getPush().b(AppPage.D3_RESULT);
                return w4.q_2.a;
            case 7:
                navigationActions.getPush().b(AppPage.BAZHAI_MINGGUA);
                return w4.q_2.a;
            case 8:
                navigationActions.getPush().b(AppPage.CAMERA_COMPASS);
                return w4.q_2.a;
            case 9:
                // The URL, the title and the cleared description are all written before H5_PAGE is
                // pushed, so they are in place when that page opens.
                ShareState.INSTANCE.getClass();
                ShareState.setUrl("https://docs.example/luopanapi/legal/agreement");
                ShareState.setTitle("\u7528\u6237\u534f\u8bae");
                ShareState.clearShareDesc();
                navigationActions.getPush().b(AppPage.H5_PAGE);
                return w4.q_2.a;
            default:
                navigationActions.getPop().c();
                return w4.q_2.a;
        }
    }
}
