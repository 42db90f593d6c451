/*
 * Applies one write to a single captured MutableState, with kind choosing which. Most branches set
 * null, true, false, a fixed string or enum, or flip a Boolean. Kind 0 lowers a font step and
 * saves it, and kind 15 also marks an intro as seen in QingNangPrefs before hiding it. Because the
 * value type differs per kind, the caller must pair each kind with a state of the matching type,
 * or the casts in kinds 0 and 11 throw ClassCastException.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import com.telriza.app.qingnang.ExportMode;
import com.telriza.app.qingnang.QingNangPrefs;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookDialogResetAction implements Function0 {
    /**
     * Used by every branch. Depending on kind it holds an Integer, a Boolean, a Pair, a String, an
     * ExportMode or a nullable value.
     */
    public final MutableState<Object> $show;
    /**
     * Kinds 0 to 25 have their own branches, and any other value takes the default branch, which
     * writes null.
     */
    public final int kind;

    public BookDialogResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.$show = mutableState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState<Object> mutableState = this.$show;
        switch (this.kind) {
            case 0:
                // Steps down only while the step is above 0, so 0 is the floor. For example, 2
                // becomes 1 and 1 is saved, while at 0 neither the state nor BookPrefs changes.
                if (BookScreensKt.fontStep(mutableState) > 0) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 1));
                    BookPrefs bookPrefs = BookPrefs.INSTANCE;
                    // The value is read back after the decrement, so the saved step equals the one
                    // the state now holds.
                    int intValue = ((Number) mutableState.getValue()).intValue();
                    bookPrefs.getClass();
                    BookPrefs.setFontStep(intValue);
                }
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(null);
                return unit;
            case 4:
                // The pair holds the display title first and the document address second.
                mutableState.setValue(new Pair<>("用户服务协议", "https://app.example/api/legal/agreement"));
                return unit;
            case 5:
                mutableState.setValue(null);
                return unit;
            case 6:
                // Sets the flag through AlignScreenKt's setter instead of writing TRUE directly.
                AlignScreenKt.setFlagValue(mutableState, true);
                return unit;
            case 7:
                mutableState.setValue(null);
                return unit;
            case 8:
                int cardFlags = AlignScreenKt.CARD_FLAGS;
                mutableState.setValue("mode");
                return unit;
            case 9:
                mutableState.setValue(null);
                return unit;
            case 10:
                // Sets the flag through V4ScreensDHubKt's setter, as kind 6 does with
                // AlignScreenKt.
                V4ScreensDHubKt.setBooleanState(mutableState, true);
                return unit;
            case 11:
                // Toggles the Boolean. The state must already hold a non-null Boolean, or unboxing
                // throws.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 12:
                mutableState.setValue("sub");
                return unit;
            case 13:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 14:
                // Selects the FLAT export mode. BookDialogSetAction kind 16 writes TOC to the same
                // kind of state.
                mutableState.setValue(ExportMode.FLAT);
                return unit;
            case 15:
                QingNangPrefs.INSTANCE.getClass();
                // The seen mark goes to QingNangPrefs as well as the state, so it is recorded
                // beyond this state alone.
                QingNangPrefs.markIntroSeen();
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 16:
                int modeNone = BackupScreens.MODE_NONE;
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 20:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 23:
                mutableState.setValue(null);
                return unit;
            case 24:
                mutableState.setValue(null);
                return unit;
            case 25:
                int noneId = SurveyScreensKt.NONE_ID;
                mutableState.setValue(null);
                return unit;
            default:
                // Every kind above 25 clears the state to null.
                mutableState.setValue(null);
                return unit;
        }
    }
}
