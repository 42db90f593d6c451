/*
 * Stores the arguments of DianjiReadPartsKt.DjMarksSheet (page marks data, a ReadColors, a
 * zero-argument callback and a one-argument callback) and replays the call with the supplied
 * u0.k_2 and flags with bit 0 set through u0.p1_2.b.
 */
package com.telriza.app.dianji;

public final class StateContentLambda implements I4.p_2 {
    public final DjPageMarksData first;
    public final ReadColors state;
    public final I4.a_2 onClick;
    public final I4.l_2 onChange;
    public final int flags;

    public StateContentLambda(DjPageMarksData pageMarks, ReadColors state, I4.a_2 nullary, I4.l_2 unary, int i) {
        this.first = pageMarks;
        this.state = state;
        this.onClick = nullary;
        this.onChange = unary;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        DianjiReadPartsKt.DjMarksSheet(this.first, this.state, this.onClick, this.onChange, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
