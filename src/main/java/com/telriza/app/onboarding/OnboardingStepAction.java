/*
 * Click handlers sharing one NavActions, with kind choosing what invoke does. Kind 0 calls
 * OnboardingStore.advanceCoach and then goes to the next sub-step's page or the launcher. Kinds 1
 * and 5 to 8 push a fixed page, 2 and 3 request login, and 4 and any kind above 9 pop. Kind 9
 * fills ShareState before pushing H5_PAGE.
 */
package com.telriza.app.onboarding;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.ShareState;
import com.telriza.app.ui2.AppPage;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class OnboardingStepAction implements Function0<Unit> {
    public final int kind;
    public final NavActions navigator;

    public OnboardingStepAction(NavActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Unit invoke() {
        NavActions navigationActions = this.navigator;
        switch (this.kind) {
            case 0:
                OnboardingStore onboardingStore = OnboardingStore.INSTANCE;
                OnboardingStep onboardingStep = onboardingStore.getCoachStage();
                // Nothing happens when no coach stage is set.
                if (onboardingStep != null) {
                    OnboardingStep stageStep = onboardingStore.getCoachStage();
                    AppPage currentRoute = null;
                    // Both the current and the next sub-step are looked up before advanceCoach
                    // runs, so they reflect the sub-index as it was on entry.
                    OnboardingSubStep currentSubStep = stageStep != null ? CollectionsKt.getOrNull(OnboardingSteps.getSubSteps(stageStep), onboardingStore.getSubIndex()) : null;
                    if (currentSubStep != null) {
                        currentRoute = currentSubStep.getRoute();
                    }
                    // Example: with sub-index 2, entry 3 of the stage is fetched. If that comes
                    // back null and advanceCoach returns false, nothing is navigated.
                    int nextIndex = onboardingStore.getSubIndex() + 1;
                    OnboardingSubStep nextSubStep = CollectionsKt.getOrNull(OnboardingSteps.getSubSteps(onboardingStep), nextIndex);
                    // When advanceCoach returns true and every stage is done, the reward is
                    // flagged pending and only the launcher tab opens. Otherwise the launcher tab opens first
                    // and ONBOARD is pushed on top of it.
                    if (onboardingStore.advanceCoach()) {
                        if (OnboardingSteps.allStagesDone(onboardingStore.getDone())) {
                            onboardingStore.setPendingReward(true);
                            navigationActions.getGoTab().invoke(0);
                        } else {
                            navigationActions.getGoTab().invoke(0);
                            navigationActions.getPush().invoke(PageId.ONBOARD);
                        }
                    } else if (nextSubStep != null && nextSubStep.getRoute() != currentRoute) {
                        AppPage nextRoute = nextSubStep.getRoute();
                        // LAUNCHER opens the launcher tab (goTab(0)) rather than a push; every other page is pushed.
                        switch (nextRoute) {
                            case LAUNCHER:
                                navigationActions.getGoTab().invoke(0);
                                break;
                            default:
                                navigationActions.getPush().invoke(PageId.valueOf(nextRoute.name()));
                                break;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                navigationActions.getPush().invoke(PageId.RTK_CONNECT);
                return Unit.INSTANCE;
            case 2:
                navigationActions.getRequestLogin().invoke();
                return Unit.INSTANCE;
            case 3:
                navigationActions.getRequestLogin().invoke();
                return Unit.INSTANCE;
            case 4:
                navigationActions.getPop().invoke();
                return Unit.INSTANCE;
            case 5:
                navigationActions.getPush().invoke(PageId.TUTORIAL_LIST);
                return Unit.INSTANCE;
            case 6:
                navigationActions.getPush().invoke(PageId.D3_RESULT);
                return Unit.INSTANCE;
            case 7:
                navigationActions.getPush().invoke(PageId.BAZHAI_MINGGUA);
                return Unit.INSTANCE;
            case 8:
                navigationActions.getPush().invoke(PageId.CAMERA_COMPASS);
                return Unit.INSTANCE;
            case 9:
                // The URL, the title and the cleared description are all written before H5_PAGE is
                // pushed, so they are in place when that page opens.
                ShareState.setShareUrl("https://docs.example/luopanapi/legal/agreement");
                ShareState.setShareTitle("\u7528\u6237\u534f\u8bae");
                ShareState.clearShareDescription();
                navigationActions.getPush().invoke(PageId.H5_PAGE);
                return Unit.INSTANCE;
            default:
                navigationActions.getPop().invoke();
                return Unit.INSTANCE;
        }
    }
}
