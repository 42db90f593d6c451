/*
 * Runs one of seventeen fixed writes against a single captured state when invoked with no
 * arguments, with caseIndex choosing the write. Most cases set the state to false. Others set it
 * to null or to true, store a fixed string, flip the current boolean, or replace a list with the
 * result of x4.s_2.p0. Every branch returns the same w4.q_2.a value, so a caller gets nothing back
 * beyond the side effect.
 */
package com.telriza.app.dianji;

import com.telriza.app.settings.FormMemory;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.ScreenModes;
import com.telriza.app.ui2.StateUtils;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

/** Zero-arg action that writes a fixed or derived value into one captured state. */
public final class FlagSetterAction implements K4.a_2 {
    /**
     * Selects the branch in c(). Values 0 to 16 have their own cases; any other value, including a
     * negative one, falls to default, which writes null.
     */
    public final int caseIndex;
    public final t0.p0_2 state;

    public FlagSetterAction(int i, t0.p0_2 mutableState) {
        this.caseIndex = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        final t0.p0_2 mutableState = this.state;
        switch (this.caseIndex) {
            case 0:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 2:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 5: {
                int flags = ScreenModes.flags;
                // Writes a literal string, so after this case the state holds text rather than a
                // boolean; case 10 does the same with a different literal.
                mutableState.setValue("m");
                return w4.q_2.a;
            }
            case 6:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 9:
                // toggles the stored boolean
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return w4.q_2.a;
            case 10: {
                int flags = V4ScreensDHubKt.flags;
                mutableState.setValue("mode");
                return w4.q_2.a;
            }
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 13: {
                int flags = DestinyScreensKt.flags;
                // Reads the current value as a raw List and writes back whatever x4.s_2.p0 returns
                // for it with EntryComparator(0). A value that is not a List throws
                // ClassCastException before anything is written.
                mutableState.setValue(x4.s_2.p0((List) mutableState.getValue(), new FormMemory.EntryComparator(0)));
                return w4.q_2.a;
            }
            case 14:
                // Unlike every other branch, this write goes through StateUtils.setFlag rather
                // than calling setValue directly.
                StateUtils.setFlag(mutableState, true);
                return w4.q_2.a;
            case 15:
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 16:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            // Indexes 17 and above, and negatives, all clear the state to null here.
            default:
                mutableState.setValue(null);
                return w4.q_2.a;
        }
    }
}
