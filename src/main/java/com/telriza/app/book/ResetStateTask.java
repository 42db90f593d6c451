/*
 * Writes one fixed value into a single t0.p0_2 holder when c() runs, chosen by caseIndex: TRUE,
 * FALSE, null, or an empty String for case 1. Nothing is read from the holder, so calling c()
 * again writes the same value. Every branch returns w4.q_2.a.
 */
package com.telriza.app.book;

import com.telriza.app.ui2.V4ScreensCKt;

/**
 * Sets or resets a single state holder; the value is picked by {@code caseIndex}.
 */
public final class ResetStateTask implements K4.a_2 {
    public final t0.p0_2 state;
    public final int caseIndex;

    public ResetStateTask(int caseIndex, t0.p0_2 state) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object c() {
        t0.p0_2 state = this.state;
        switch (this.caseIndex) {
            case 0: {
                int ignored = BookScreensKt.zero;
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            }
            case 1:
                // Resets to an empty String rather than null, so a holder read as text stays
                // non-null.
                state.setValue("");
                return w4.q_2.a;
            case 2:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 3:
                state.setValue(null);
                return w4.q_2.a;
            case 4:
                state.setValue(null);
                return w4.q_2.a;
            case 5:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 6:
                state.setValue(null);
                return w4.q_2.a;
            case 7:
                state.setValue(null);
                return w4.q_2.a;
            case 8: {
                int ignored = V4ScreensCKt.zero;
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            }
            case 9:
                state.setValue(null);
                return w4.q_2.a;
            case 10:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 11:
                state.setValue(null);
                return w4.q_2.a;
            case 12:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 13:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 14:
                state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 15:
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 16:
                state.setValue(null);
                return w4.q_2.a;
            default:
                // Any caseIndex above 16 lands here and writes FALSE, whereas FlagStateTask's
                // default writes null.
                state.setValue(Boolean.FALSE);
                return w4.q_2.a;
        }
    }
}
