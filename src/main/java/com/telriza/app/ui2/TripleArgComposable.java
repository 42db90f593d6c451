/*
 * Holds three arguments and a changed value for one of two draw calls. The field i, passed last to
 * the constructor, picks ExpiryRemindContent or showHeaderText.
 */
package com.telriza.app.ui2;

public final class TripleArgComposable implements K4.p_2 {
    public final int i;
    public final Object $ctx;
    public final Object $status;
    public final Object $title;
    public final int $changed;

    public TripleArgComposable(Object ctx, Object status, Object title, int changed, int i) {
        this.i = i;
        this.$ctx = ctx;
        this.$status = status;
        this.$title = title;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.i;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = I4.a_2.x(this.$changed | 1);
                // Case 0 needs $ctx to be a DecisionText and $status and $title to be K4.a_2, and
                // any other type fails with ClassCastException.
                ExpiryRemindGateKt.ExpiryRemindContent((com.telriza.app.member.ExpiryNotice.DecisionText) this.$ctx, (K4.a_2) this.$status, (K4.a_2) this.$title, composer, changedFlags);
                return w4.q_2.a;
            default:
                int changedFlags2 = I4.a_2.x(this.$changed | 1);
                // Any value of i other than 0 lands here and treats all three arguments as
                // Strings.
                V4ScreensDHubKt.showHeaderText((String) this.$ctx, (String) this.$status, (String) this.$title, composer, changedFlags2);
                return w4.q_2.a;
        }
    }
}
