/*
 * Replays ChartScreens.addXiangScreen with the stored NavigationActions and boolean. It passes obj
 * as the t0.k_2 argument and the flags with their lowest bit set.
 */
package com.telriza.app.ui2;

public final class SheetComposable2 implements K4.p_2 {
    public final NavigationActions host;
    public final boolean flag;
    public final int flags;

    public SheetComposable2(NavigationActions navigationActions, boolean z, int i) {
        this.host = navigationActions;
        this.flag = z;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ChartScreens.addXiangScreen(this.host, this.flag, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
