/*
 * Runs one small change on a single MutableState, chosen by a kind number, as a no-argument
 * callback. Most kinds set a fixed value: true, false, null, a fixed string, a fixed pair or a
 * default spec. Kind 2 flips the stored Boolean, kind 5 negates what ToastHelper reports for the
 * state, and kind 0 returns a count instead of writing.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;

import com.telriza.app.ui.ToastHelper;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.DefaultSpec;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateUpdateAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Lower bound used only by kind 0.
        int minimum = 1;
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                int size = ((List) mutableState.getValue()).size();
                // Returns a boxed Integer, not Unit. A list of three gives 3, and an empty list
                // gives 1, so callers always get at least 1.
                return size >= 1 ? size : minimum;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Requires a non-null Boolean in the state. A null value throws
                // NullPointerException when unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                // The new value is the negation of ToastHelper.isChecked for this same state, not
                // a direct read of the stored value.
                mutableState.setValue(Boolean.valueOf(!ToastHelper.isChecked(mutableState)));
                return Unit.INSTANCE;
            case 6:
                // Stores a fixed pair of two strings, which whoever observes this state receives
                // as a single value.
                mutableState.setValue(new Pair("用户服务协议", "https://app.example/luopanapi/legal/agreement"));
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                // Reading the field forces the screens class to initialize.
                int hubInit = V4ScreensDHubKt.$r8$clinit;
                // Writes the one-letter string "m", replacing whatever string the state held.
                mutableState.setValue("m");
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                int archiveInit = ArchiveScreens.$r8$clinit;
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // Kind 22 and any kind outside 0 to 21 reset the state to the DefaultSpec singleton.
            default:
                mutableState.setValue(DefaultSpec.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
