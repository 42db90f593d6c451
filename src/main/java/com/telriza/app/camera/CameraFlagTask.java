/*
 * Zero-argument callback that writes one value into a single MutableState, with the value picked
 * by caseId. The value may be a boolean, a toggle of the current boolean, null, a fixed string, a
 * MeasureKind constant or FallbackSingleton.INSTANCE. Cases 3 and 7 go through LoginScreenKt and
 * ConnectScreenKt helpers instead of writing directly. Each branch returns Unit.INSTANCE, so
 * callers use this only for its side effect.
 */
package com.telriza.app.camera;

import com.telriza.app.tfdm.MeasureKind;
import com.telriza.app.ui.LoginScreenKt;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.FallbackSingleton;
import com.telriza.app.screens.LuopanHelper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 对单个状态写入 true/false/null 等值的无参回调。
 */
public final class CameraFlagTask implements Function0 {

    public final int caseId;
    /**
     * The type of the stored value is never checked. Each case writes its own type, and cases 1
     * and 3 also read the state, so the caller must supply a state suited to its case.
     */
    public final MutableState state;

    /**
     * @param state 受影响的状态
     * @param caseId 调用点分配的编号
     */
    public CameraFlagTask(MutableState state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            // 0: false
            case 0: {
                int zero = CameraStateKt.ZERO;
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // 1: !current
            case 1: {
                int zero = CameraStateKt.ZERO;
                // The current value must be a non-null Boolean, otherwise unboxing throws and
                // nothing is written. Example: false is stored back as true.
                boolean prev = (Boolean) state.getValue();
                state.setValue(!prev);
                return Unit.INSTANCE;
            }
            // 2: true
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // 3: !readBoolean
            case 3:
                // The stored value is the negation of whatever LoginScreenKt.readBoolean reports
                // for this state.
                state.setValue(!LoginScreenKt.readBoolean(state));
                return Unit.INSTANCE;
            // 4: 隐私政策地址
            case 4:
                state.setValue("https://app.example/legal/privacy");
                return Unit.INSTANCE;
            // 5: null
            case 5:
                state.setValue(null);
                return Unit.INSTANCE;
            // 6: false
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // 7: connectState.setFlag(false)
            case 7:
                ConnectScreenKt.setFlag(state, false);
                return Unit.INSTANCE;
            // 8: true
            case 8: {
                int cardFlags = AlignScreenKt.CARD_FLAGS;
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            // 9-12: false
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // 13: null
            case 13:
                state.setValue(null);
                return Unit.INSTANCE;
            // 14: MeasureKind.DIMU
            case 14: {
                MeasureKind kind = MeasureKind.DIMU;
                int defaultInt = LuopanHelper.DEFAULT_INT;
                state.setValue(kind);
                return Unit.INSTANCE;
            }
            // Every caseId above 14, and every negative one, stores FallbackSingleton.INSTANCE.
            default:
                state.setValue(FallbackSingleton.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
