/*
 * Mode-switch click action. Each mode writes a new value to valueState and raises flagState,
 * through screen helpers in some modes and by setting the states directly in others.
 */
package com.telriza.app.camera;

import com.telriza.app.screens.LuopanMode;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensLuopanDialKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeSwitchAction implements Function0 {

    public final int mode;
    /**
     * Receives Boolean.FALSE in mode 1 but a LuopanMode in modes 2 and 3, so each instance's mode
     * has to match what this state holds.
     */
    public final MutableState valueState;
    /**
     * Mode 1 writes TRUE here, modes 2 and 3 pass it to QiAnalysisKt helpers with true, and mode 0
     * and the default also write TRUE.
     */
    public final MutableState flagState;

    public ModeSwitchAction(MutableState valueState, MutableState flagState, int mode) {

        this.mode = mode;
        this.valueState = valueState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {

        switch (this.mode) {
            case 0:
                CameraCompassScreenKt.setFlag(valueState, false);
                flagState.setValue(Boolean.TRUE);
                break;
            case 1:
                valueState.setValue(Boolean.FALSE);
                flagState.setValue(Boolean.TRUE);
                break;
            case 2:
                int none = QiAnalysisKt.NONE;
                valueState.setValue(LuopanMode.ROOMFANG);
                QiAnalysisKt.setBooleanState(flagState, true);
                break;
            case 3:
                none = QiAnalysisKt.NONE;
                valueState.setValue(LuopanMode.LAILONG);
                QiAnalysisKt.setLaishuiFlag(flagState, true);
                break;
            default:
                V4ScreensLuopanDialKt.setFlag(valueState, false);
                flagState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
