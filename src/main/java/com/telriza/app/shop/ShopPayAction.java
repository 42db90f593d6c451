/*
 * Callback that does one of three jobs by kind, reusing six Object fields whose meaning changes
 * with kind. Kind 0 starts a tracking load. Kind 1 records the chosen building in TransferState,
 * then either launches OpenLuopanAction or pushes the LIJI_MAIN page. Any other kind archives an
 * outdoor case, but only when both a form and a result are present. Coroutine work is launched
 * through S4.f_2.b on the stored scope object.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.liqi.LiqiScene;
import com.telriza.app.liqi.LiqiService;
import com.telriza.app.liqi.OutdoorForm;
import com.telriza.app.liqi.OutdoorResult;
import com.telriza.app.screens.CaseArchiver;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.OpenLuopanAction;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.TransferState;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class ShopPayAction implements I4.a_2 {
    public final int kind;
    public final Object $_$context_receiver_0;
    public final Object $ctx;
    public final Object $memberAuth;
    public final Object $of$delegate;
    public final u0.n0_2 $prefilled$delegate;
    public final Object $payMethod$delegate;

    /**
     * General constructor: the kind passed in decides how a() casts each stored object, so the
     * arguments must match the casts for that kind.
     */
    public ShopPayAction(int kind, Object ctx, Object memberAuth, Object contextReceiver, Object of, Object payMethod, u0.n0_2 prefilled) {
        this.kind = kind;
        this.$ctx = ctx;
        this.$memberAuth = memberAuth;
        this.$prefilled$delegate = prefilled;
        this.$_$context_receiver_0 = contextReceiver;
        this.$of$delegate = of;
        this.$payMethod$delegate = payMethod;
    }

    /**
     * Fixes kind 1. $_$context_receiver_0 holds the building, $ctx the scope, $of$delegate the
     * navigation, $memberAuth the repository and $payMethod$delegate the context.
     */
    public ShopPayAction(BuildingDto buildingDto, S4.E_2 scope, NavActions navActions, u0.n0_2 prefilled, LuopanRepository repo, Context context) {
        this.kind = 1;
        this.$_$context_receiver_0 = buildingDto;
        this.$ctx = scope;
        this.$of$delegate = navActions;
        this.$prefilled$delegate = prefilled;
        this.$memberAuth = repo;
        this.$payMethod$delegate = context;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Casts $ctx to S4.E_2 and $memberAuth to LuopanRepository, and passes prefilled
                // along with the other three objects as u0.n0_2.
                OrderTrackingScreenKt.launchTrackingLoad((S4.E_2) this.$ctx, (LuopanRepository) this.$memberAuth, this.$prefilled$delegate, (u0.n0_2) this.$_$context_receiver_0, (u0.n0_2) this.$of$delegate, (u0.n0_2) this.$payMethod$delegate);
                return u4.q_2.a;
            case 1:
                // Set first, so the flag is false whichever path follows.
                this.$prefilled$delegate.setValue(Boolean.FALSE);
                BuildingDto buildingDto = (BuildingDto) this.$_$context_receiver_0;
                // A null building records id 0. The display name falls back to
                // CurrentSelection.getCurrentName() when the building is null or its
                // resolveDisplayName returns null.
                long buildingId = buildingDto != null ? buildingDto.getId() : 0L;
                TransferState.setBuildingId(buildingId);
                TransferState.setCurrentId(CurrentSelection.getCurrentId());
                String displayName;
                if (buildingDto == null || (displayName = V4ScreensDHubKt.resolveDisplayName(buildingDto)) == null) {
                    displayName = CurrentSelection.getCurrentName();
                }
                TransferState.setDisplayName(displayName);
                TransferState.setExtra(null);
                // TransferState is fully written before either branch starts. For example, a null
                // building gives a null lijiAt, so the LIJI_MAIN page is pushed and
                // OpenLuopanAction is not launched.
                String lijiAt = buildingDto != null ? buildingDto.getLijiAt() : null;
                NavActions navActions = (NavActions) this.$of$delegate;
                if (lijiAt != null) {
                    OpenLuopanAction openAction = new OpenLuopanAction((LuopanRepository) this.$memberAuth, buildingDto, (Context) this.$payMethod$delegate, navActions, null);
                    S4.f_2.b((S4.E_2) this.$ctx, null, null, openAction, 3);
                } else {
                    navActions.getPush().b(PageId.LIJI_MAIN);
                }
                return u4.q_2.a;
            default:
                OutdoorForm outdoorForm = (OutdoorForm) this.$ctx;
                // Returns with no effect when the form is null or prefilled holds no
                // OutdoorResult.
                if (outdoorForm == null) {
                    return u4.q_2.a;
                }
                OutdoorResult outdoorResult = (OutdoorResult) this.$prefilled$delegate.getValue();
                if (outdoorResult == null) {
                    return u4.q_2.a;
                }
                CaseArchiver archiver = new CaseArchiver((LiqiScene) this.$_$context_receiver_0, outdoorForm, outdoorResult, (LiqiService) this.$of$delegate, (Context) this.$payMethod$delegate, null);
                // The archiver is launched on $memberAuth cast to X4.c_2, not on $ctx.
                S4.f_2.b((X4.c_2) this.$memberAuth, null, null, archiver, 3);
                return u4.q_2.a;
        }
    }
}
