/*
 * Holds the arguments for DianjiReadPartsKt.MarkCard and passes them on each call to i, with bit 0
 * set on the flags via u0.p1_2.b. The two long values go into mask and time. The list is kept as
 * an Object in value and cast back to List.
 */
package com.telriza.app.dianji;

import java.util.List;

public final class DianjiSaveLambda implements I4.p_2 {
    public final String code;
    public final int flags;
    public final String id;
    public final long mask;
    public final String message;
    public final I4.a_2 retryAction;
    public final ReadColors shop;
    public final String text;
    public final long time;
    public final Object value;

    public DianjiSaveLambda(String str, String str2, String str3, long j, long j2, List list, String str4, ReadColors readColors, I4.a_2 function0, int i) {
        this.id = str;
        this.text = str2;
        this.code = str3;
        this.mask = j;
        this.time = j2;
        this.value = list;
        this.message = str4;
        this.shop = readColors;
        this.retryAction = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        String str = this.code;
        Object obj3 = this.value;
        String str2 = this.message;
        ReadColors readColors = this.shop;
        I4.a_2 function0 = this.retryAction;
        // Argument order follows the constructor: id, text, code, mask, time, list, message,
        // colors and retry action, then the composer and the changed flags.
        DianjiReadPartsKt.MarkCard(this.id, this.text, str, this.mask, this.time, (List) obj3, str2, readColors, function0, composer, changedFlags);
        return u4.q_2.a;
    }
}
