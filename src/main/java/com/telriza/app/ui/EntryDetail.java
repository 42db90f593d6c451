/*
 * Click action with three jobs chosen by kind: an SMS login gated on agreement, opening a
 * building's TFDM page, or requesting the device location when a permission check passes. The
 * fields target, source, loginType and state hold different things for each constructor, so each
 * branch casts them as its constructor stored them.
 */
package com.telriza.app.ui;

import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.tfdm.TargetState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.OpenTfdmAction;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.n0_2;

public final class EntryDetail implements I4.a_2 {
    public final int kind;
    public final Object target;
    public final Context context;
    public final n0_2 agreed;
    public final Object source;
    public final Object loginType;
    public final Object state;
    /**
     * Sets kind 2, which runs in the default branch. target is the scope and source the
     * repository; agreed and loginType go to requestDeviceLocation, and state is the flag raised
     * when the check fails.
     */
    public EntryDetail(S4.E_2 target, Context context, LuopanRepository source, n0_2 agreed, n0_2 loginType, n0_2 state) {
        this.kind = 2;
        this.context = context;
        this.agreed = agreed;
        this.target = target;
        this.source = source;
        this.loginType = loginType;
        this.state = state;
    }
    /**
     * Sets kind 1: loginType holds the scope used to launch OpenTfdmAction, and state holds the
     * navigator.
     */
    public EntryDetail(BuildingDto target, S4.E_2 loginType, NavActions state, n0_2 agreed, LuopanRepository source, Context context) {
        this.kind = 1;
        this.target = target;
        this.loginType = loginType;
        this.state = state;
        this.agreed = agreed;
        this.source = source;
        this.context = context;
    }
    public EntryDetail(LoginViewModel target, n0_2 agreed, Context context, n0_2 loginType, n0_2 state, n0_2 source) {
        this.kind = 0;
        this.target = target;
        this.agreed = agreed;
        this.context = context;
        this.loginType = loginType;
        this.state = state;
        this.source = source;
    }
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                // Without agreement, only a toast with a fixed message is shown and no login is
                // attempted. Otherwise loginType is set to "sms" before the phone and code are
                // read from state and source.
                if (!(Boolean) this.agreed.getValue()) {
                    LoginScreenKt.showToast(this.context,
                            "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
                }
                else {
                    ((n0_2) this.loginType).setValue("sms");
                    String phone = (String) ((n0_2) this.state).getValue();
                    String code = (String) ((n0_2) this.source).getValue();
                    ((LoginViewModel) this.target).loginWithSms(phone, code);
                }
                break;
            }
            case 1: {
                this.agreed.setValue(Boolean.FALSE);
                BuildingDto building = (BuildingDto) this.target;
                // A null building gives id 0, and the name falls back to
                // CurrentSelection.getCurrentName(). tfdmData is then null, so the code goes
                // straight to pushing TFDM_MAIN.
                long buildingId = building != null ? building.getId() : 0L;
                TargetState.setTargetBuildingId(buildingId);
                TargetState.setTargetProjectId(CurrentSelection.getCurrentId());
                String buildingName;
                if (building == null || (buildingName = V4ScreensDHubKt.resolveDisplayName(building)) == null) {
                    buildingName = CurrentSelection.getCurrentName();
                }
                TargetState.setTargetBuildingName(buildingName);
                TargetState.setRestoreState(null);
                String tfdmData = building != null ? building.getTfdmData() : null;
                NavActions navigator = (NavActions) this.state;
                // A building with tfdmData hands the work to OpenTfdmAction through S4.f_2.b
                // instead of navigating here.
                if (tfdmData != null) {
                    OpenTfdmAction openAction = new OpenTfdmAction((LuopanRepository) this.source, building, this.context, navigator, null);
                    S4.f_2.b((S4.E_2) this.loginType, null, null, openAction, 3);
                }
                else {
                    navigator.getPush().b(PageId.TFDM_MAIN);
                }
                break;
            }
            default: {
                Context context = this.context;
                // The location is requested only when I1.a_2.a returns 0 for the fine-location
                // permission string. Any other result sets state to TRUE instead.
                if (I1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    ProjectMapUtil.requestDeviceLocation((S4.E_2) this.target, context, (LuopanRepository) this.source, this.agreed, (n0_2) this.loginType);
                }
                else {
                    ((n0_2) this.state).setValue(Boolean.TRUE);
                }
            }
        }
        return u4.q_2.a;
    }
}
