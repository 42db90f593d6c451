/*
 * Holds two arguments and a callback typed as w4.c_2, and renders one of two list items when i is
 * called. Kind 0 shows CategoryChips for a list of categories and a selected Integer. Any other
 * kind shows a MemberOrderItem with navigation and a refresh callback. The callback is cast to
 * K4.l_2 or K4.a_2 depending on the branch, so the creator must supply the matching type.
 */
package com.telriza.app.dianji;

import com.telriza.app.member.MemberOrder;
import com.telriza.app.shop.MemberOrderScreensKt;
import com.telriza.app.ui2.NavigationActions;

import java.util.List;

public final class DjDialogLambda implements K4.p_2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final w4.c_2 callback;

    public final int changed;

    public DjDialogLambda(Object obj, Object obj2, w4.c_2 callback, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.callback = callback;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0: {
                int flags = I4.a_2.x(this.changed | 1);
                List cats = (List) this.first;
                // Passed on as a boxed Integer, without unboxing.
                Integer selected = (Integer) this.second;
                DianjiChannelScreenKt.CategoryChips(cats, selected, (K4.l_2) this.callback, composer, flags);
                return w4.q_2.a;
            }
            default: {
                int flags = I4.a_2.x(this.changed | 1);
                MemberOrder order = (MemberOrder) this.first;
                NavigationActions nav = (NavigationActions) this.second;
                K4.a_2 refresh = (K4.a_2) this.callback;
                MemberOrderScreensKt.MemberOrderItem(order, nav, refresh, composer, flags);
                return w4.q_2.a;
            }
        }
    }
}
