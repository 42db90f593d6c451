/*
 * Calls the stored one-argument callback with a value fixed by kind: null for 0, TransportType.USB
 * for 1 and Boolean.FALSE for any other kind.
 */
package com.telriza.app.shop;

import com.telriza.app.rtk.transport.TransportType;

public final class ResetTransportAction implements K4.a_2 {
    public final int kind;
    /**
     * The same callback may receive null, a TransportType or a Boolean depending on kind, so it
     * must accept whichever value its kind sends.
     */
    public final K4.l_2 callback;

    public ResetTransportAction(int kind, K4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                this.callback.b(null);
                return w4.q_2.a;
            }
            case 1: {
                TransportType transportType = TransportType.USB;
                this.callback.b(transportType);
                return w4.q_2.a;
            }
            default: {
                Boolean flag = Boolean.FALSE;
                this.callback.b(flag);
                return w4.q_2.a;
            }
        }
    }
}
