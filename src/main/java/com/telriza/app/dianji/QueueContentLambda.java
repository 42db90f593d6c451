/*
 * Two-argument content callback with two constructors, each of which fixes kind. Kind 0 comes from
 * the List constructor and calls DianjiReadPartsKt.DjCatalogSheet with the list, count, a
 * one-argument callback and onDone. Kind 1 comes from the String constructor and calls
 * MemberCardKt.showExchangeSuccessDialog with two strings and onDone.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.MemberCardKt;

import java.util.List;

public final class QueueContentLambda implements I4.p_2 {
    public final Object first;
    public final int count;
    public final Object second;
    public final I4.a_2 onDone;
    public final int flags;
    public final int kind;

    public QueueContentLambda(List first, int count, I4.l_2 second, I4.a_2 onDone, int flags) {
        this.kind = 0;
        this.first = first;
        this.count = count;
        this.second = second;
        this.onDone = onDone;
        this.flags = flags;
    }

    /**
     * In this constructor onDone comes before count, unlike the first constructor.
     */
    public QueueContentLambda(String first, String second, I4.a_2 onDone, int count, int flags) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.onDone = onDone;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        // The two ints play different roles per kind. Kind 0 passes count as a plain argument and
        // sets bit 0 on flags before u0.p1_2.b. Kind 1 sets bit 0 on count before u0.p1_2.b and
        // passes flags unchanged.
        int $changed = this.count;
        int $force = this.flags;
        u0.k_2 p02 = (u0.k_2) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                I4.a_2 onDone2 = this.onDone;
                DianjiReadPartsKt.DjCatalogSheet((List) this.first, this.count, (I4.l_2) this.second, onDone2, p02, u0.p1_2.b($force | 1));
                return u4.q_2.a;
            default:
                MemberCardKt.showExchangeSuccessDialog((String) this.first, (String) this.second, this.onDone, p02, u0.p1_2.b($changed | 1), $force);
                return u4.q_2.a;
        }
    }
}
