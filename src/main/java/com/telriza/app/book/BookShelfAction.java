/*
 * Runs one of three click actions on a stored target, chosen by kind. It toggles a TtsController,
 * passes "wechat" to a K4.l_2, or calls L2.j_2.j(-1, state) on a t0.m0_2.
 */
package com.telriza.app.book;

import com.telriza.app.qingnang.TtsController;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class BookShelfAction implements K4.a_2 {
    public final int kind;
    /**
     * Each branch casts this value, so its runtime type must match the kind, or a
     * ClassCastException is thrown.
     */
    public final Object target;

    public BookShelfAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((TtsController) this.target).toggle();
                return w4.q_2.a;
            case 1:
                ((K4.l_2) this.target).b("wechat");
                return w4.q_2.a;
            default:
                int i = V4ScreensDHubKt.DEFAULT_SPACING;
                t0.m0_2 state = (t0.m0_2) this.target;
                // The call runs only while state.c() is above 1: at 3 it runs, at 1 it does not.
                if (state.c() > 1) {
                    L2.j_2.j(-1, state);
                }
                return w4.q_2.a;
        }
    }
}
