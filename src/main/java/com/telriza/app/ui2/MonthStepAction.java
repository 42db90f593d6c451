/*
 * Steps the calendar state forward by kind, mirroring the backward steps in ActionSwitch.
 */
package com.telriza.app.ui2;

public final class MonthStepAction implements K4.a_2 {
    public final int kind;
    public final t0.m0_2 calendar;
    public MonthStepAction(int kind, t0.m0_2 calendar) {
        this.kind = kind;
        this.calendar = calendar;
    }
    @Override
    public final Object c() {
        t0.m0_2 view = this.calendar;
        switch (this.kind) {
        case 0:
        int i = V4ScreensDHubKt.DEFAULT_SPACING;
        // L2.j_2.j(1, view) runs only while c() is below 23, so at 23 nothing happens.
        if (view.c() < 23) {
            L2.j_2.j(1, view);
        }
        return w4.q_2.a;
        default:
        // Makes the same call as ActionSwitch kind 1, but with c() + 1.
        view.k(P4.h_2.z(view.c() + 1, 1900, 2200));
        return w4.q_2.a;
        }
   }
}
