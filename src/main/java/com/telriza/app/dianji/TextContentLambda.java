/*
 * Stores two strings, a zero-argument callback and two ints for DianjiComposables.renderSearchRow,
 * and replays the call with the supplied u0.k_2.
 */
package com.telriza.app.dianji;

public final class TextContentLambda implements I4.p_2 {
    public final String name;
    public final String text;
    public final I4.a_2 onDone;
    public final int count;
    public final int flags;

    public TextContentLambda(String str, String str2, I4.a_2 nullary, int i, int i2) {
        this.name = str;
        this.text = str2;
        this.onDone = nullary;
        this.count = i;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        // count gets bit 0 set and goes through u0.p1_2.b, while flags is passed unchanged.
        DianjiComposables.renderSearchRow(this.name, this.text, this.onDone, composer, u0.p1_2.b(this.count | 1), this.flags);
        return u4.q_2.a;
    }
}
