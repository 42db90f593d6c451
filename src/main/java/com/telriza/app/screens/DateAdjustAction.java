package com.telriza.app.screens;

/**
 * kind picks the operation. Any kind other than 0–3 falls through to the year step.
 */
public final class DateAdjustAction implements I4.a_2 {
    public final int kind;
    public final u0.k0_2 counter;

    public DateAdjustAction(int kind, u0.k0_2 counter) {
        this.kind = kind;
        this.counter = counter;
    }

    @Override
    public final Object a() {
        u0.k0_2 entryState = this.counter;
        switch (this.kind) {
            case 0: {
                u0.k0_2 defaultDate = entryState;
                int i = V4ScreensDHubKt.defaultIndex;
                // The decrement is skipped when the value is 0 or below. Kind 2 steps up with no
                // upper check.
                if (defaultDate.c() > 0) {
                    C2.A_2.i(-1, defaultDate);
                }
                return u4.q_2.a;
            }
            case 1: {
                // Kinds 1 and 3 overwrite the value with 0 and 1.
                entryState.k(0);
                return u4.q_2.a;
            }
            case 2: {
                C2.A_2.i(1, entryState);
                return u4.q_2.a;
            }
            case 3: {
                entryState.k(1);
                return u4.q_2.a;
            }
            default: {
                // previous year, kept within 1900..2200
                u0.k0_2 yearState = entryState;
                yearState.k(N4.e_2.B(yearState.c() - 1, 1900, 2200));
                return u4.q_2.a;
            }
        }
    }
}
