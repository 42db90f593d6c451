/*
 * Defers one of two card calls built from a title, a subtitle, a long amount and one extra object.
 * Kind 0 calls DistScreensKt.ItemCard, treating extra as a K4.a_2 and passing the flags first. Any
 * other kind calls MemberCatalog.OrderCard, treating extra as F0.j_2 and passing the flags last.
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.MemberCatalog;

public final class ValueDispatcher implements K4.p_2 {

    public final int kind;
    public final String title;
    public final String subtitle;
    public final long value;
    /**
     * The expected type depends on kind, so a mismatch only fails when i runs, with
     * ClassCastException.
     */
    public final Object extra;
    public final int changed;


    public ValueDispatcher(String title, String subtitle, long value, Object extra, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        int flags = this.changed;
        String first = this.title;
        String second = this.subtitle;
        long amount = this.value;
        Object other = this.extra;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                DistScreensKt.ItemCard(flags, amount, (K4.a_2) other, first, second, (t0.k_2) composer);
                break;
            default:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                MemberCatalog.OrderCard(first, second, amount, (F0.j_2) other, (t0.k_2) composer, flags);
        }

        return unit;
    }
}
