package com.telriza.app.screens;

/**
 * Both kinds behave the same. The callback gets the trimmed text only when the check on the
 * current value passes.
 */
public final class TrimmedTextAction implements I4.a_2 {
    public final int kind;
    public final I4.l_2 callback;
    public final u0.n0_2 textState;

    public TrimmedTextAction(int kind, I4.l_2 callback, u0.n0_2 textState) {
        this.kind = kind;
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                u0.m1_2 textState = this.textState;
                // If the check fails, the callback is not called at all. The state must hold a
                // String, or the cast throws.
                if (!Q4.p_2.W((String) textState.getValue())) {
                    String trimmed = Q4.p_2.p0((String) textState.getValue()).toString();
                    this.callback.b(trimmed);
                }
                return u4.q_2.a;
            }
            default: {
                u0.m1_2 textState = this.textState;
                if (!Q4.p_2.W((String) textState.getValue())) {
                    String trimmed = Q4.p_2.p0((String) textState.getValue()).toString();
                    this.callback.b(trimmed);
                }
                return u4.q_2.a;
            }
        }
    }
}
