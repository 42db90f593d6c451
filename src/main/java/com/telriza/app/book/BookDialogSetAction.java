/*
 * Works like BookDialogResetAction: a single MutableState plus a kind that chooses a one-line
 * write. Kind 0 raises the font step up to a ceiling of 3 and saves it, kind 4 stores a privacy
 * title and address pair, and kind 16 picks the TOC export mode. The default branch toggles a
 * Boolean. Types differ per kind, so a kind paired with a state of another type fails at the cast.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import com.telriza.app.qingnang.ExportMode;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookDialogSetAction implements Function0 {
    /**
     * Holds an Integer for kind 0, a Pair for kind 4, an ExportMode for kind 16, and a Boolean,
     * String or nullable value for the rest.
     */
    public final MutableState<Object> $show;
    public final int kind;

    public BookDialogSetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.$show = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState<Object> mutableState = this.$show;
        switch (this.kind) {
            case 0:
                // Caps the step at 3. From 2 it becomes 3 and is saved, while at 3 nothing
                // changes. With the floor of 0 in the reset action, the step stays within 0..3.
                if (BookScreensKt.fontStep(mutableState) < 3) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                    BookPrefs bookPrefs = BookPrefs.INSTANCE;
                    // The new value is read back so BookPrefs receives the step the state now
                    // holds.
                    int intValue = ((Number) mutableState.getValue()).intValue();
                    bookPrefs.getClass();
                    BookPrefs.setFontStep(intValue);
                }
                return unit;
            case 1:
                mutableState.setValue(null);
                return unit;
            case 2:
                mutableState.setValue(null);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                // The display title comes first and the document address second, in the same
                // layout as the agreement pair in the reset action.
                mutableState.setValue(new Pair<>("隐私政策", "https://app.example/api/legal/privacy"));
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 8:
                // Clears the flag through ConnectScreenKt's setter instead of a direct write.
                ConnectScreenKt.setFlag(mutableState, false);
                return unit;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 10:
                mutableState.setValue(null);
                return unit;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 12:
                int cardFlags = AlignScreenKt.CARD_FLAGS;
                mutableState.setValue("m");
                return unit;
            case 13:
                // Flips the Boolean. A null value here throws when unboxed.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 16:
                // Selects the TOC export mode, the counterpart of FLAT in BookDialogResetAction
                // kind 14.
                mutableState.setValue(ExportMode.TOC);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(null);
                return unit;
            case 21:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                // Every kind above 22 flips the Boolean, so this branch also needs a non-null
                // Boolean in the state.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
        }
    }
}
