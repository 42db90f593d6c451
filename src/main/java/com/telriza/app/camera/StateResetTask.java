/*
 * Bundles simple state writes into one Function0 keyed by opcode. Each branch stores one constant
 * (false, true, null, an empty string or a fixed short string) into the held state and returns
 * Unit. The opcode numbers follow their own mapping, so a given number means a different write
 * here than in ResetStateTask.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;

import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Writes a fixed value into a single state, selected by opcode.
public final class StateResetTask implements Function0<Unit> {
    /**
     * The state is held with a wildcard type, so each branch casts it to MutableState<Object>
     * before writing, and that cast is unchecked.
     */
    public final MutableState<?> state; public final int opcode;
    public StateResetTask(int opcode, MutableState<?> s) { this.opcode = opcode; this.state = s; }
    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        MutableState<?> s = state;
        switch (opcode) {
            // Opcodes 0 and 15 to 22 write false; opcodes 2, 3, 9 and 11 to 13 write true.
            case 0: {
                int mode = CameraCompassScreenKt.DEFAULT_MODE;
                ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            }
            case 1: ((MutableState<Object>) s).setValue(""); return Unit.INSTANCE;
            case 2: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 3: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 4: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            // Opcodes 5, 6, 7 and 14 store fixed lowercase strings and opcode 1 stores an empty
            // string, so the states used with these opcodes must hold a String.
            case 5: ((MutableState<Object>) s).setValue("cors"); return Unit.INSTANCE;
            case 6: ((MutableState<Object>) s).setValue("zm"); return Unit.INSTANCE;
            case 7: {
                int padding = V4ScreensCKt.DEFAULT_PADDING;
                ((MutableState<Object>) s).setValue("mode"); return Unit.INSTANCE;
            }
            // Opcode 8 passes the state and false to a helper instead of writing the value
            // directly.
            case 8: V4ScreensDHubKt.setBoolState(s, false); return Unit.INSTANCE;
            case 9: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 10: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 11: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 12: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 13: ((MutableState<Object>) s).setValue(Boolean.TRUE); return Unit.INSTANCE;
            case 14: ((MutableState<Object>) s).setValue("sub"); return Unit.INSTANCE;
            case 15: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 16: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 17: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
            case 18: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 19: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 20: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 21: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            case 22: ((MutableState<Object>) s).setValue(Boolean.FALSE); return Unit.INSTANCE;
            // Unlike ResetStateTask, an unknown opcode here clears the state to null rather than
            // writing false.
            default: ((MutableState<Object>) s).setValue(null); return Unit.INSTANCE;
        }
    }
}
