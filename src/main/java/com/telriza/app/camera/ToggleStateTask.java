/*
 * Groups callbacks that change two states in one step. invoke writes s1 and s2 in an order fixed
 * for each opcode, so both updates come from the same call.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;

import com.telriza.app.dianji.StateSetter;
import com.telriza.app.ui2.DegreeTarget;
import com.telriza.app.ui2.DestinyScreensKt;

import prefs.DeviceInfo;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Updates two related states together, selected by opcode.
public final class ToggleStateTask implements Function0<Unit> {
    /**
     * Inside invoke, s1 is read as a and s2 as b.
     */
    public final int opcode; public final MutableState<?> s1; public final MutableState<?> s2;
    public ToggleStateTask(int opcode, MutableState<?> s1, MutableState<?> s2) { this.opcode = opcode; this.s1 = s1; this.s2 = s2; }
    @Override
    @SuppressWarnings("unchecked")
    public final Unit invoke() {
        MutableState<?> b = s2; MutableState<?> a = s1;
        switch (opcode) {
            case 0: {
                int mode = CameraCompassScreenKt.DEFAULT_MODE;
                ((MutableState<Object>) a).setValue(Boolean.FALSE);
                ((MutableState<Object>) b).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 1: {
                CameraCompassScreenKt.writeFlag(a, false);
                ((MutableState<Object>) b).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // b becomes true only when DeviceInfo.isMerchantShortCode returns false, while a
            // always gets the fixed mode string.
            case 2: {
                ((MutableState<Object>) a).setValue("measure");
                ((MutableState<Object>) b).setValue(Boolean.valueOf(!DeviceInfo.isMerchantShortCode()));
                return Unit.INSTANCE;
            }
            case 3: {
                DegreeTarget target = DegreeTarget.USESIT;
                int mode = DestinyScreensKt.DEFAULT_MODE;
                ((MutableState<Object>) a).setValue(target);
                DestinyScreensKt.setFlag(b, true);
                return Unit.INSTANCE;
            }
            // Opcode 4 and any unknown opcode put a Triple into b. Its elements are a title
            // string, an empty second element, and a StateSetter built with opcode 11 around a, so
            // b ends up carrying a handler that targets the other state.
            case 4:
            default: {
                ((MutableState<Object>) b).setValue(new Triple<>(
                        "规格 · 1 寸 = ? 厘米", "",
                        (new StateSetter(11, a))));
                return Unit.INSTANCE;
            }
        }
    }
}
