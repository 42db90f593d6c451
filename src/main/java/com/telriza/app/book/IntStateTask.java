/*
 * Writes the captured int into a t0.p0_2 holder when c() runs, and for caseIndex 0 also saves it
 * as the reader theme through ReaderSettings.
 */
package com.telriza.app.book;

public final class IntStateTask implements K4.a_2 {
    public final t0.p0_2 state;
    public final int caseIndex;
    public final int value;

    public IntStateTask(int value, t0.p0_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object c() {
        int value = this.value;
        t0.p0_2 state = this.state;
        switch (this.caseIndex) {
            case 0: {
                int ignored = BookScreensKt.zero;
                // The holder and ReaderSettings receive the same int, so the shown value and the
                // saved theme match.
                state.setValue(value);
                ReaderSettings.INSTANCE.setTheme(value);
                return w4.q_2.a;
            }
            default:
                // Every other caseIndex only writes the boxed int, with no change to
                // ReaderSettings.
                state.setValue(Integer.valueOf(value));
                return w4.q_2.a;
        }
    }
}
