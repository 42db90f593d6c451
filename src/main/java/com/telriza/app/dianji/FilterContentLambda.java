/*
 * Stores a note, a repository and two zero-argument callbacks, and replays
 * DianjiReadPartsKt.DjNoteSheet with them each time it is invoked with a u0.k_2 and an Integer.
 */
package com.telriza.app.dianji;

public final class FilterContentLambda implements I4.p_2 {
    public final DjNote source;
    public final DjRepository filter;
    public final I4.a_2 onSuccess;
    public final I4.a_2 onFailure;
    public final int flags;

    public FilterContentLambda(DjNote source, DjRepository filter, I4.a_2 onSuccess, I4.a_2 onFailure, int flags) {
        this.source = source;
        this.filter = filter;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.flags = flags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set before going through u0.p1_2.b; the Integer argument is
        // unboxed but its value is not used.
        DianjiReadPartsKt.DjNoteSheet(this.source, this.filter, this.onSuccess, this.onFailure, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
