/*
 * Runs one of three no-argument actions on target, chosen by kind. The type of target depends on
 * kind: t0.m0_2 for 0 and 1, e0.D_2 otherwise.
 */
package com.telriza.app.ui2;

public final class ActionSwitch implements K4.a_2 {
    public final int kind;
    public final Object target;
    public ActionSwitch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object c() {
        Object current = this.target;
        switch (this.kind) {
        case 0:
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        t0.m0_2 hour = (t0.m0_2) current;
        // L2.j_2.j(-1, hour) runs only while c() is above zero; at zero nothing happens.
        if (hour.c() > 0) {
            L2.j_2.j(-1, hour);
        }
        return w4.q_2.a;
        case 1:
        t0.m0_2 year = (t0.m0_2) current;
        // Writes P4.h_2.z of the value minus one, with 1900 and 2200 as the other arguments;
        // MonthStepAction does the same with plus one.
        year.k(P4.h_2.z(year.c() - 1, 1900, 2200));
        return w4.q_2.a;
        default:
        e0.j_2 item = x4.s_2.m0(((e0.D_2) current).j().j());
        // Returns the index of the item from x4.s_2.m0, or 0 when that item is null.
        return item != null ? item.getIndex() : 0;
        }
   }
}
