/*
 * Two-argument content callback that chooses by kind. Kind 0 calls DianjiComposables.renderHeader
 * with three strings, and any other kind calls LuBanRuler.ResultDialog with an m4.e_2, an m4.g_2
 * and a zero-argument callback. Both calls get the u0.k_2 argument and flags with bit 0 set
 * through u0.p1_2.b.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.LuBanRuler;

public final class ResultContentLambda implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;

    /**
     * first, second and third are untyped; they must fit the casts of the chosen kind, or i throws
     * ClassCastException.
     */
    public ResultContentLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int $changed = this.flags;
        int kind = this.kind;
        u0.k_2 p02 = (u0.k_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                String month = (String) this.third;
                DianjiComposables.renderHeader((String) this.first, (String) this.second, month, p02, u0.p1_2.b($changed | 1));
                return u4.q_2.a;
            }
            default:
                LuBanRuler.ResultDialog((m4.e_2) this.first, (m4.g_2) this.second, (I4.a_2) this.third, p02, u0.p1_2.b($changed | 1));
                return u4.q_2.a;
        }
    }
}
