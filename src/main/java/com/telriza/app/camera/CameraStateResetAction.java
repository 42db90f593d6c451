package com.telriza.app.camera;

import com.telriza.app.dianji.PanelMode;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/**
 * Applies one fixed update to a single state holder, chosen by mode. The value type depends on
 * mode: PanelMode for 1, nullable for 13, Boolean otherwise.
 */
public final class CameraStateResetAction implements I4.a_2 {
    public final int mode;
    public final u0.n0_2 state;

    public CameraStateResetAction(u0.n0_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object a() {
        u0.n0_2 state = this.state;
        switch (this.mode) {
            case 0:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 1:
                // Toggles SETTINGS to NONE. Any other value, including NONE or null, becomes
                // SETTINGS.
                PanelMode value = (PanelMode) state.getValue();
                PanelMode panelMode = PanelMode.SETTINGS;
                state.setValue(value == panelMode ? PanelMode.NONE : panelMode);
                return u4.q_2.a;
            case 2:
                // Unboxing throws NullPointerException if the state holds null.
                state.setValue(!((Boolean) state.getValue()));
                return u4.q_2.a;
            case 3:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 4:
                ConnectScreenKt.setBooleanState(state, false);
                return u4.q_2.a;
            case 5:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 6:
                // Sets the flag to true through the helper, unlike the neighbouring cases, which
                // clear theirs.
                AlignScreenKt.setFlagValue(state, true);
                return u4.q_2.a;
            case 7:
                V4ScreensDHubKt.writeFlagState(state, false);
                return u4.q_2.a;
            case 8:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 9:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 10:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 11:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 12:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 13:
                int noneId = SurveyScreensKt.NONE_ID;
                // Stores null, so readers of this state must accept a missing value.
                state.setValue(null);
                return u4.q_2.a;
            // Every mode from 14 upward sets the state to true.
            default:
                int defaultInt = LuopanHelper.DEFAULT_INT;
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
        }
    }
}
