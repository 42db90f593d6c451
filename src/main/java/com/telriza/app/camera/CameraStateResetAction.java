/*
 * Writes a new value into one Compose MutableState when invoked, with the kind of write chosen by
 * a mode fixed at construction. Most modes store a fixed Boolean. Others toggle the current
 * Boolean, cycle a PanelMode or clear the state to null, and three hand the write to helpers in
 * other screen files. The state's value type has to match the mode, because the cast or the helper
 * decides how the value is read.
 */
package com.telriza.app.camera;

import com.telriza.app.dianji.PanelMode;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraStateResetAction implements Function0 {
    /**
     * Modes 0 to 13 select a case; any other value stores Boolean.TRUE.
     */
    public final int mode;
    public final MutableState state;

    public CameraStateResetAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.mode) {
            case 0:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                PanelMode value = (PanelMode) state.getValue();
                PanelMode panelMode = PanelMode.SETTINGS;
                // Toggles between SETTINGS and NONE: SETTINGS becomes NONE, and any other value,
                // null or another panel mode included, becomes SETTINGS.
                state.setValue(value == panelMode ? PanelMode.NONE : panelMode);
                return Unit.INSTANCE;
            case 2:
                // Flips the stored Boolean; a null or non-Boolean value throws during the cast or
                // unboxing, so this mode needs a state that already holds a Boolean.
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Cases 4, 6 and 7 pass the target value to a helper instead of calling setValue
                // directly; case 6 is the only one of these that passes true.
                ConnectScreenKt.setBooleanState(state, false);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                AlignScreenKt.setFlagValue(state, true);
                return Unit.INSTANCE;
            case 7:
                V4ScreensDHubKt.writeFlagState(state, false);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                int noneId = SurveyScreensKt.NONE_ID;
                // Clears the state to null, so anything reading this state has to accept null.
                state.setValue(null);
                return Unit.INSTANCE;
            default:
                int defaultInt = LuopanHelper.DEFAULT_INT;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
