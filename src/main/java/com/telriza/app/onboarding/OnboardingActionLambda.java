/*
 * Runs one of four tap handlers, picked by the kind that each constructor fixes, over six untyped
 * captured slots whose meaning changes with kind. Shared mutable state goes through p0_2 holders:
 * flag guards against re-entry, or records a choice, and the other slots receive results. Work
 * that must not block goes to U4.f_2.b with the captured E_2 scope; everything else runs inline,
 * and every path returns w4.q_2.a.
 */
package com.telriza.app.onboarding;

import U4.E_2;

import android.content.Context;

import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.MyOrdersScreenKt;
import com.telriza.app.ui.RtkViewModel;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.OpenLijiMainAction;
import com.telriza.app.ui2.TargetState;
import com.telriza.app.ui2.V4ScreensDHubKt;

import t0.p0_2;

public final class OnboardingActionLambda implements K4.a_2 {
    public final int kind;
    public final Object host;
    public final Object api;
    public final Object scope;
    public final Object context;
    public final p0_2 flag;
    public final Object aux;

    /**
     * Kind 1 only forwards all six captured values to MyOrdersScreenKt.loadOrders, in the same
     * order as they arrive here.
     */
    public OnboardingActionLambda(Z4.c_2 host, LuopanRepository api, D0.u_2 scope, D0.u_2 context, p0_2 flag, p0_2 aux) {
        this.kind = 1;
        this.host = host;
        this.api = api;
        this.scope = scope;
        this.context = context;
        this.flag = flag;
        this.aux = aux;
    }

    public OnboardingActionLambda(BuildingDto aux, E_2 scope, NavigationActions host, p0_2 flag, LuopanRepository api, Context context) {
        this.kind = 3;
        this.aux = aux;
        this.scope = scope;
        this.host = host;
        this.flag = flag;
        this.api = api;
        this.context = context;
    }

    /**
     * Kind 2 keeps four p0_2 holders. The api and context slots hold p0_2 here, not a repository
     * or Context, which matters for the casts in that branch.
     */
    public OnboardingActionLambda(RtkViewModel host, l4.h_2 scope, p0_2 flag, p0_2 aux, p0_2 api, p0_2 context) {
        this.kind = 2;
        this.host = host;
        this.scope = scope;
        this.flag = flag;
        this.aux = aux;
        this.api = api;
        this.context = context;
    }

    /**
     * Kind 0 needs flag to hold a Boolean. The early-return check casts its value without a null
     * test.
     */
    public OnboardingActionLambda(NavigationActions host, E_2 scope, p0_2 flag, LuopanRepository api, Context context, p0_2 aux) {
        this.kind = 0;
        this.host = host;
        this.scope = scope;
        this.flag = flag;
        this.api = api;
        this.context = context;
        this.aux = aux;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0: {
                NavigationActions navigation = (NavigationActions) this.host;
                // A logged-out user only gets the login request. The flag is left untouched, so no
                // claim starts.
                if (!navigation.isLoggedIn()) {
                    navigation.getRequestLogin().c();
                    return w4.q_2.a;
                }

                // Ignore taps while a claim is already running.
                if ((Boolean) this.flag.getValue()) {
                    return w4.q_2.a;
                }

                // Setting the flag before launching means a second tap, even one before the job
                // starts, returns at the check above. The same holder is passed into
                // ClaimRewardJob.
                this.flag.setValue(Boolean.TRUE);
                ClaimRewardJob job = new ClaimRewardJob(null, (Context) this.context, (LuopanRepository) this.api, this.flag, (p0_2) this.aux);
                U4.f_2.b((E_2) this.scope, null, null, job, 3);
                return w4.q_2.a;
            }
            case 1: {
                MyOrdersScreenKt.loadOrders((Z4.c_2) this.host, (LuopanRepository) this.api, (D0.u_2) this.scope, (D0.u_2) this.context, this.flag, (p0_2) this.aux);
                return w4.q_2.a;
            }
            case 2: {
                RtkViewModel viewModel = (RtkViewModel) this.host;
                // startRescue always runs first, whatever the issue, and only ordinals 6 and 7
                // follow it with resetRescue.
                viewModel.startRescue();
                l4.h_2 prompt = (l4.h_2) this.scope;
                l4.d_2 issue = prompt.b();
                // Ordinal 1 stores prompt.a() in flag and sets aux to TRUE. Ordinal 5 writes only
                // the "cors" text. Every unlisted ordinal, for example 0 or 3, writes "cors" and
                // also sets context to TRUE.
                switch (issue.ordinal()) {
                    case 1:
                        this.flag.setValue(prompt.a());
                        ((p0_2) this.aux).setValue(Boolean.TRUE);
                        break;
                    case 5:
                        ((p0_2) this.api).setValue("cors");
                        break;
                    case 6:
                    case 7:
                        viewModel.resetRescue();
                        break;
                    default:
                        ((p0_2) this.api).setValue("cors");
                        ((p0_2) this.context).setValue(Boolean.TRUE);
                        break;
                }

                return w4.q_2.a;
            }
            default: {
                // The flag is cleared before navigation, on both the async and the direct path.
                this.flag.setValue(Boolean.FALSE);
                BuildingDto building = (BuildingDto) this.aux;
                // A null building falls back to id 0 and, two steps below, to AddBuildingState's
                // current name. resolveDisplayName returning null falls back to that name too.
                long buildingId = building != null ? building.getId() : 0L;
                TargetState.setTargetBuildingId(buildingId);
                TargetState.setTargetProjectId(AddBuildingState.getCurrentId());
                String buildingName = building != null ? V4ScreensDHubKt.resolveDisplayName(building) : null;
                if (buildingName == null) {
                    buildingName = AddBuildingState.getCurrentName();
                }

                TargetState.setTargetBuildingName(buildingName);
                TargetState.setRestoreState(null);
                String lijiAt = building != null ? building.getLijiAt() : null;
                NavigationActions navigation = (NavigationActions) this.host;
                // A building with a non-null lijiAt opens through the OpenLijiMainAction job.
                // Otherwise, including a null building, LIJI_MAIN is pushed at once.
                if (lijiAt != null) {
                    OpenLijiMainAction action = new OpenLijiMainAction((LuopanRepository) this.api, building, (Context) this.context, navigation, null);
                    U4.f_2.b((E_2) this.scope, null, null, action, 3);
                } else {
                    navigation.getPush().b(AppPage.LIJI_MAIN);
                }

                return w4.q_2.a;
            }
        }
    }
}
