/*
 * Collects many one-line state resets into one Function0. The opcode picks a constant (false,
 * true, null, an empty or fixed string, or an enum value), and invoke writes it into the single
 * held state. The state is cast to MutableState<Object> without a check, so a branch that writes a
 * Boolean into a state of another type still compiles and only fails where the value is read.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;

import com.telriza.app.qingnang.ForceUpdateState;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Writes a fixed value into a single state, selected by opcode.
public final class ResetStateTask implements Function0<Unit> {
    /**
     * The state is held with a wildcard type, so every write in invoke needs the cast to
     * MutableState<Object>.
     */
    public final MutableState<?> state; public final int opcode;
    public ResetStateTask(int opcode, MutableState<?> s) { this.opcode = opcode; this.state = s; }
    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        MutableState<?> s = state;
        switch (opcode) {
            // Several opcodes store the same value; for example 2, 3, 4, 5, 8, 11, 12, 13, 18 and
            // 22 all write null. Changing one branch therefore does not affect callers that use
            // another opcode with the same effect.
            case 0: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 1: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 2: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 3: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 4: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 5: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 6: ((MutableState<Object>) s).setValue(""); return Unit.INSTANCE;
            // Opcodes 7, 10 and 14 do not write directly; they pass the state and a boolean to
            // helper functions.
            case 7: ConnectScreenKt.writeFlag(s, false); return Unit.INSTANCE;
            case 8: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 9: {
                int padding = V4ScreensCKt.DEFAULT_PADDING;
                ((MutableState<Object>) s).setValue("m"); return Unit.INSTANCE;
            }
            case 10: V4ScreensDHubKt.setBooleanState(s, false); return Unit.INSTANCE;
            case 11: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 12: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 13: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 14: V4ScreensDHubKt.setBooleanState(s, true); return Unit.INSTANCE;
            case 15: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 16: ((MutableState<Object>) s).setValue(ForceUpdateState.TOC); return Unit.INSTANCE;
            case 17: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 18: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 19: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 20: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 21: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 22: {
                int tagId = V4ScreensSurveyKt.GUIDANCE_TAG_ID;
                ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            }
            // Any opcode outside 0 to 22, including a negative one, writes false.
            default: {
                ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            }
        }
    }
}
