/*
 * Performs one of three click behaviours picked by mode. Mode 0 copies the current project and a
 * chosen building into RtkSessionState and opens RTK_DATA; mode 1 stores a category's name and
 * clears a second state; any other mode runs self-authentication with a handler holding the
 * navigator and state.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.shop.ShopActionHandler3;

public final class AuthStepAction implements K4.a_2 {
    public final int mode;
    /**
     * Typed Object because mode 0 expects a BuildingDto or null, mode 1 a CategoryDto and the
     * default branch a Context; a mismatched value throws ClassCastException when c() runs.
     */
    public final Object source;
    public final t0.p0_2 state;
    public final Object nav;

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                // All session fields are written before the push, so they are already set when
                // RTK_DATA is requested.
                this.state.setValue(Boolean.FALSE);
                RtkSessionState.INSTANCE.getClass();
                AddBuildingState.INSTANCE.getClass();
                RtkSessionState.setRtkProjectId(AddBuildingState.getCurrentId());
                RtkSessionState.setRtkProjectName(AddBuildingState.getCurrentName());
                BuildingDto buildingDto = (BuildingDto) this.source;
                // A null building gives id 0.
                RtkSessionState.setRtkBuildingId(buildingDto != null ? buildingDto.getId() : 0L);
                BuildingDto buildingDto2 = (BuildingDto) this.source;
                String str;
                // Fall back to the current project name when the building has no display name
                if (buildingDto2 == null || (str = V4ScreensKt.resolveDisplayName(buildingDto2)) == null) {
                    str = AddBuildingState.getCurrentName();
                }
                RtkSessionState.setRtkBuildingName(str);
                ((NavController) this.nav).getPush().b(AppPage.RTK_DATA);
                return w4.q_2.a;
            case 1:
                String name = ((CategoryDto) this.source).getName();
                this.state.setValue(name);
                ((t0.p0_2) this.nav).setValue(null);
                return w4.q_2.a;
            default:
                t0.p0_2 state = this.state;
                ArchiveScreens.tryPerformAdvancedSelfAuthentication((Context) this.source, "验证身份以启封私藏", new ShopActionHandler3((NavController) this.nav, 1, state));
                return w4.q_2.a;
        }
    }

    public AuthStepAction(CategoryDto categoryDto, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.mode = 1;
        this.source = categoryDto;
        this.state = mutableState;
        this.nav = mutableState2;
    }

    public AuthStepAction(Object obj, NavController navController, t0.p0_2 mutableState, int i) {
        this.mode = i;
        this.source = obj;
        this.nav = navController;
        this.state = mutableState;
    }
}
