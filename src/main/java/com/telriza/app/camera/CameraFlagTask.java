package com.telriza.app.camera;

import com.telriza.app.tfdm.MeasureKind;
import com.telriza.app.ui.LoginScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.FallbackSingleton;
import com.telriza.app.screens.LuopanHelper;

/**
 * 对单个状态写入 true/false/null 等值的无参回调。
 */
public final class CameraFlagTask implements I4.a_2 {

    /**
     * caseId chooses what is written into state. The values differ in type: Boolean, String,
     * MeasureKind or FallbackSingleton.
     */
    public final int caseId;
    public final u0.n0_2 state;

    /**
     * @param state 受影响的状态
     * @param caseId 调用点分配的编号
     */
    public CameraFlagTask(u0.n0_2 state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Ids outside 0–14, negative ones included, write FallbackSingleton.INSTANCE.
        switch (caseId) {
            // 0: false
            case 0: {
                int zero = CameraStateKt.ZERO;
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            }
            // 1: !current
            case 1: {
                int zero = CameraStateKt.ZERO;
                // The state must hold a non-null Boolean, or unboxing throws.
                boolean prev = (Boolean) state.getValue();
                state.setValue(!prev);
                return u4.q_2.a;
            }
            // 2: true
            case 2:
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            // 3: !readBoolean
            case 3:
                // The new value is the negation of what LoginScreenKt.readBoolean returns for this
                // same state.
                state.setValue(!LoginScreenKt.readBoolean(state));
                return u4.q_2.a;
            // 4: 隐私政策地址
            case 4:
                state.setValue("https://app.example/legal/privacy");
                return u4.q_2.a;
            // 5: null
            case 5:
                state.setValue(null);
                return u4.q_2.a;
            // 6: false
            case 6:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            // 7: connectState.setFlag(false)
            case 7:
                // The write goes through ConnectScreenKt.setFlag rather than setValue.
                ConnectScreenKt.setFlag(state, false);
                return u4.q_2.a;
            // 8: true
            case 8: {
                int cardFlags = AlignScreenKt.CARD_FLAGS;
                state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            }

            // 9-12: false
            case 9:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 10:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 11:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 12:
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            // 13: null
            case 13:
                state.setValue(null);
                return u4.q_2.a;
            // 14: MeasureKind.DIMU
            case 14: {
                MeasureKind kind = MeasureKind.DIMU;
                int defaultInt = LuopanHelper.DEFAULT_INT;
                // This writes an enum constant, not a Boolean.
                state.setValue(kind);
                return u4.q_2.a;
            }
            default:
                state.setValue(FallbackSingleton.INSTANCE);
                return u4.q_2.a;
        }
    }
}
