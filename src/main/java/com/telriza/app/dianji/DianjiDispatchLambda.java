/*
 * Wraps one of three screen calls behind the two-argument i method and picks the call by kind. The
 * two captured arguments are cast to whatever that call takes. Every branch passes on the received
 * first argument, together with $changed with its lowest bit set and run through I4.a_2.x, and
 * then returns w4.q_2.a.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.RulerScreens;

import java.util.List;

public final class DianjiDispatchLambda implements K4.p_2 {

    public final int $changed;

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DianjiDispatchLambda(int changed, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerValue, Object changedValue) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerValue;
        Integer changed = (Integer) changedValue;
        // Kind 0 expects a List and a K4.l_2, kind 1 a NavigationActions and a String, and any
        // other kind two Strings. A wrong pairing fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                List list = (List) this.firstArg;
                K4.l_2 onSelect = (K4.l_2) this.secondArg;
                // The second argument of i is unboxed but its value is unused, so a null there
                // would still throw NullPointerException.
                changed.intValue();
                int nextChangedFlags = I4.a_2.x(this.$changed | 1);
                DianjiChannelScreenKt.BookShelf(list, onSelect, composer, nextChangedFlags);
                return w4.q_2.a;
            case 1:
                changed.intValue();
                // ConnectScreen takes the flags value as its first argument, unlike the other two
                // calls.
                ConnectScreenKt.ConnectScreen(I4.a_2.x(this.$changed | 1), (NavigationActions) this.firstArg, (String) this.secondArg, composer);
                return w4.q_2.a;
            default:
                changed.intValue();
                int nextChangedFlags2 = I4.a_2.x(this.$changed | 1);
                RulerScreens.LabeledText((String) this.firstArg, (String) this.secondArg, composer, nextChangedFlags2);
                return w4.q_2.a;
        }
    }
}
