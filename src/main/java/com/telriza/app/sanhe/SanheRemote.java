/*
 * Holds a gson value built by o4.b_2.a() for each instance, and a static syncPrices entry that
 * forwards four price values.
 */
package com.telriza.app.sanhe;

import S4.T_2;

public final class SanheRemote {
    public static final int $stable = 8;

    private final c4.i_2 gson;

    public SanheRemote() {
        this.gson = o4.b_2.a();
    }

    public static final c4.i_2 getGson(SanheRemote remote) {
        return remote.gson;
    }

    public static Object syncPrices(SanheRemote remote, double db, Double nf, Double bfb, Double dfb, A4.j_2 continuation) {
        Z4.c_2 dispatchers = T_2.a;
        // Packs the four values and the remote into SanheRemote$syncPrices$2 and returns what
        // S4.f_2.e returns for it.
        return S4.f_2.e(Z4.b_2.c, new SanheRemote$syncPrices$2(db, nf, null, bfb, dfb, null, null, remote, null), continuation);
    }
}
