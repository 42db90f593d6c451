/*
 * Zero-argument callback whose only method, a(), writes one fixed value into the held state, with
 * the value picked by caseId. Every branch except case 15 returns the shared u4.q_2.a result. Some
 * branches hand the write to a screen helper's setFlag or setBooleanState instead of calling
 * setValue. Case 15 is the only branch that reads the state, and it returns a number instead.
 * Several case numbers write identical values, so each number must stay matched to the call site
 * that passes it.
 */
package com.telriza.app.book;

import com.telriza.app.camera.CameraStateKt;
import com.telriza.app.onboarding.OnboardingState;
import com.telriza.app.tfdm.MeasureKind;
import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.V4ScreensLuopanDialKt;

import java.util.List;

public final class BookFlagTask implements I4.a_2 {
    /**
     * Final and set only by the constructor, so a given instance runs the same branch on every
     * call.
     */
    public final int caseId;
    public final u0.n0_2 state;

    public BookFlagTask(u0.n0_2 state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object a() {
        int n;
        // Any caseId outside 0–23, including negative numbers, falls through to the default
        // branch, which writes MeasureKind.TIANFU.
        switch (caseId) {
            case 0:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;

            // cameraState.setFlag(false)
            case 1:
                CameraStateKt.setFlag(state, false);
                return u4.q_2.a;

            // state.setValue(false); OnboardingState.setPendingReward(false)
            case 2:
                state.setValue(Boolean.FALSE);
                OnboardingState.setPendingReward(false);
                return u4.q_2.a;

            case 3:
                state.setValue(null);
                return u4.q_2.a;

            case 4:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 5:
                state.setValue(null);
                return u4.q_2.a;

            case 6:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;

            // connectState.setFlag(true)
            case 7:
                ConnectScreenKt.setFlag(state, true);
                return u4.q_2.a;

            case 8:
                AxisScreens.setBooleanState(state, false);
                return u4.q_2.a;
            case 9:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 10:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 11:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 12:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;

            case 13:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 14:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;

            // 列表大小，至少为 1
            case 15:
                // The state must hold a non-null List here; otherwise the cast or the size call
                // throws. This branch returns a boxed int rather than u4.q_2.a. For example, an
                // empty list yields 1 and a list of three items yields 3.
                n = ((List) state.getValue()).size();
                return n >= 1 ? n : 1;

            case 16: {
                int modeNone = BackupScreens.MODE_NONE;
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }

            case 17:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 18:
                V4ScreensLuopanDialKt.setFlag(state, true);
                return u4.q_2.a;

            case 19:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 20:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;

            case 21:
                state.setValue(null);
                return u4.q_2.a;

            case 22:
                state.setValue(null);
                return u4.q_2.a;

            case 23:
                state.setValue(null);
                return u4.q_2.a;

            // state.setValue(MeasureKind.TIANFU)
            default: {
                // Every number not listed above lands here, so adding a new case above moves that
                // number away from this write.
                MeasureKind k = MeasureKind.TIANFU;
                int r = LuopanHelper.DEFAULT_INT;
                state.setValue(k);
                return u4.q_2.a;
            }
        }
    }
}
