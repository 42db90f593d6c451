/*
 * Runs one of four confirm steps by id, each updating showDialog or shared singletons before
 * pushing a page or requesting login. Id 2 sets measureReturn and resets axis data before opening
 * B1_AXIS. The default path resets the session and azimuth, copies the building chosen in
 * AddBuildingState into BuildingContext, and, when FormStateHolder is active, starts a targeted
 * session before opening B4_AZIMUTH.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.AddBuildingState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0 {

    public final int id;
    public final NavigationActions navigationActions;
    public final MutableState showDialog;

    public ConfirmAction(NavigationActions navCtx, MutableState showDialog, int id) {
        this.id = id;
        this.navigationActions = navCtx;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // Id 0 writes null rather than false to showDialog. The default branch instead
                // casts its value to a String.
                showDialog.setValue(null);
                navigationActions.getPush().b(AppPage.MEMBER_CENTER);
                break;
            case 1:
                showDialog.setValue(Boolean.FALSE);
                navigationActions.getRequestLogin().c();
                break;
            case 2:
                showDialog.setValue(Boolean.FALSE);
                MeasureState2.INSTANCE.getClass();
                MeasureState2.setMeasureReturn(true);
                AxisPointStore.INSTANCE.getClass();
                AxisPointStore.resetAxis();
                navigationActions.getPush().b(AppPage.B1_AXIS);
                break;
            default:
                SessionState.INSTANCE.getClass();
                SessionState.reset();
                AxisPointStore.INSTANCE.getClass();
                AxisPointStore.resetAzimuth();

                BuildingContext buildingContext = BuildingContext.INSTANCE;
                AddBuildingState.INSTANCE.getClass();
                long buildingId = AddBuildingState.getParentId();
                long buildingId2 = AddBuildingState.getBuildingId();
                String valueStr = AddBuildingState.getNamePrefix();
                String valueStr2 = AddBuildingState.getBuildingName();
                // The current building name is the prefix followed directly by the building name,
                // with no separator. For example, "A" and "101" give "A101".
                String innerBuildingName = valueStr + valueStr2;
                buildingContext.getClass();
                BuildingContext.setCurrent(buildingId, buildingId2, innerBuildingName);

                FormStateHolder.INSTANCE.getClass();
                if (FormStateHolder.isActive()) {
                    SessionState.start();
                    // The session target is the form name, an @ sign, and the text in showDialog.
                    // For example, form "F1" and text "x" give "F1@x".
                    String sessionName = FormStateHolder.getName() + "@" + (String) showDialog.getValue();
                    SessionState.setTarget(sessionName);
                    SessionState.setBuildingId(AddBuildingState.getBuildingId());
                    // The save hint reuses the prefix but joins it to the form name rather than to
                    // the building name used just above.
                    String buildingName = "保存到 " + AddBuildingState.getNamePrefix() + FormStateHolder.getName();
                    SessionState.setSaveHint(buildingName);
                }
                navigationActions.getPush().b(AppPage.B4_AZIMUTH);
                break;
        }
        return Unit.INSTANCE;
    }
}
