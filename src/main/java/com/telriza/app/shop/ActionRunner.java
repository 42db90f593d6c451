/*
 * Modes 0 and 1 both call L2.j_2.j with 1 and the target cast to t0.m0_2, while any other mode
 * calls disconnect on the target cast to RtkViewModel. The target must have the type its mode
 * casts it to, or the cast throws.
 */
package com.telriza.app.shop;

import com.telriza.app.ui.RtkViewModel;

public final class ActionRunner implements K4.a_2 {
    public final int mode;
    public final Object target;

    public ActionRunner(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0x0:
                L2.j_2.j(0x1, (t0.m0_2) this.target);
                return w4.q_2.a;
            case 0x1:
                L2.j_2.j(0x1, (t0.m0_2) this.target);
                return w4.q_2.a;
            default:
                ((RtkViewModel) this.target).disconnect();
                return w4.q_2.a;
        }
    }
}
