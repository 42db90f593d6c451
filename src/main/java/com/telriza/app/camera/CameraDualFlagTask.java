/*
 * Zero-argument callback that updates two Compose states in one call. It first clears the flag in
 * first, either directly or through a screen helper's setFlag, then sets second to true and
 * returns Unit. caseId only chooses how first is cleared; second receives true in every branch.
 */
package com.telriza.app.camera;

import com.telriza.app.screens.V4ScreensLuopanDialKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraDualFlagTask implements Function0 {
    public final int caseId;
    public final MutableState first;
    public final MutableState second;

    public CameraDualFlagTask(MutableState first, MutableState second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // A caseId other than 0, 1 or 2 goes to the default branch, which clears first through
        // V4ScreensLuopanDialKt.setFlag rather than CameraStateKt.setFlag.
        switch (caseId) {
            // first = false; second = true
            case 0: {
                int zero = CameraStateKt.ZERO;
                // first is written before second in every branch, so both states are updated
                // within this single call.
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            // setFlag(first, false); second = true
            case 1: {
                CameraStateKt.setFlag(first, false);
                second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // first = false; second = true
            case 2: {
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // setFlag(first, false); second = true
            default: {
                V4ScreensLuopanDialKt.setFlag(first, false);
                second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
