/*
 * Dismiss action for a dialog. Each kind first hides the dialog through its visible state, then
 * calls a NavActions route.
 */
package com.telriza.app.camera;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.V4ScreensLuopanDialKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {

    public final int kind;
    public final NavActions controller;
    public final MutableState visibleState;

    public DismissAction(NavActions controller, MutableState visibleState, int kind) {

        this.kind = kind;
        this.controller = controller;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            // Kind 0 and the default differ only in which screen's setFlag hides the dialog. Both
            // then open the privacy policy.
            case 0:
                CameraCompassScreenKt.setFlag(visibleState, false);
                CompassCalibrationKt.openPrivacyPolicy(this.controller);
                break;
            case 1:
                // Sets the state directly rather than through a setFlag helper.
                visibleState.setValue(Boolean.FALSE);
                controller.getRequestLogin().a();
                break;
            default:
                V4ScreensLuopanDialKt.setFlag(visibleState, false);
                CompassCalibrationKt.openPrivacyPolicy(this.controller);
        }
        return Unit.INSTANCE;
    }
}
