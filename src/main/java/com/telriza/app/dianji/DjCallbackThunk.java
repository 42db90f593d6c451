/*
 * Wraps a target and a kind code into a no-argument callback. Kind 0 calls a K4.l_2 target with
 * null, kind 1 calls it with ActionKind.NOTE, and any other kind returns
 * RtkSession.checkTransportLost on a session target.
 */
package com.telriza.app.dianji;

import com.telriza.app.rtk.session.RtkSession;

public final class DjCallbackThunk implements K4.a_2 {

    public final int kind;

    public final Object target;

    public DjCallbackThunk(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((K4.l_2) this.target).b(null);
                return w4.q_2.a;
            case 1:
                ((K4.l_2) this.target).b(ActionKind.NOTE);
                return w4.q_2.a;
            default:
                return RtkSession.checkTransportLost((RtkSession) this.target);
        }
    }
}
