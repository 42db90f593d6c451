/*
 * Runs one of three actions when c is called, chosen by kind, with payload cast to match. Kind 0
 * calls k(1) on a t0.m0_2, kind 1 passes 1 and that holder to L2.j_2.j, and any other kind sends
 * ActionKind.COPY to a K4.l_2. The caller must pair each kind with a payload of the matching type,
 * or the cast throws.
 */
package com.telriza.app.ui2;

import com.telriza.app.dianji.ActionKind;

public final class SwitchRunnable implements K4.a_2 {
    public final int kind;

    public final Object payload;

    public SwitchRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                t0.m0_2 index = (t0.m0_2) payload;
                index.k(1);
                break;
            }
            case 1: {
                t0.m0_2 index = (t0.m0_2) payload;
                L2.j_2.j(1, index);
                break;
            }
            // Also reached for negative or larger kinds, so payload must then be a K4.l_2.
            default: {
                ActionKind action = ActionKind.COPY;
                K4.l_2 onAction = (K4.l_2) payload;
                onAction.b(action);
                break;
            }
        }
        return w4.q_2.a;
    }
}
