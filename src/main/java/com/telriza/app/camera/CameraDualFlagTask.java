package com.telriza.app.camera;

import com.telriza.app.screens.V4ScreensLuopanDialKt;

/**
 * Each case writes first before second. Between the two writes, first is already false while
 * second still holds its earlier value.
 */
public final class CameraDualFlagTask implements I4.a_2 {
    public final int caseId;
    public final u0.n0_2 first;
    public final u0.n0_2 second;

    public CameraDualFlagTask(u0.n0_2 first, u0.n0_2 second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        // Ids above 2, or negative ones, reach default, which clears first through
        // V4ScreensLuopanDialKt.setFlag.
        switch (caseId) {
            // first = false; second = true
            case 0: {
                int zero = CameraStateKt.ZERO;
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }

            // setFlag(first, false); second = true
            case 1: {
                // Case 1 clears first through CameraStateKt.setFlag, while default uses
                // V4ScreensLuopanDialKt.setFlag.
                CameraStateKt.setFlag(first, false);
                second.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }
            // first = false; second = true
            case 2: {
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }
            // setFlag(first, false); second = true
            default: {
                V4ScreensLuopanDialKt.setFlag(first, false);
                second.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }
        }
    }
}
