/*
 * Holds the arguments for one V4ScreensDHubKt.showDeleteDialog call and replays them each time i
 * runs. It adds the caller's first argument, cast to u0.k_2, and the stored mask with bit 0 forced
 * on and passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ActionInvoker implements I4.p_2 {
    public final String title;
    public final int level;
    public final I4.a_2 onFirst;
    public final I4.a_2 onSecond;
    public final String text;
    public final String unit;
    public final int mask;
    public final int count;

    public ActionInvoker(String title, int level, I4.a_2 onFirst, I4.a_2 onSecond, String text, String unit, int mask, int count) {
        this.title = title;
        this.level = level;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.text = text;
        this.unit = unit;
        this.mask = mask;
        this.count = count;
    }

    @Override
    public final Object i(Object arg0, Object arg1) {
        u0.k_2 c = (u0.k_2) arg0;
        ((Integer) arg1).intValue();
        // The second argument was only unboxed above and its value is ignored. A null or
        // non-Integer there fails before the dialog call.
        int changed = u0.p1_2.b(this.mask | 1);
        String str = this.unit;
        int defaults = this.count;
        V4ScreensDHubKt.showDeleteDialog(this.title, this.level, this.onFirst, this.onSecond, this.text, str, c, changed, defaults);
        return u4.q_2.a;
    }
}
