/*
 * Adapts one of two composable calls to the two-argument K4.p_2 shape, choosing by type: 0 renders
 * MagDeclScreensKt.DirectionButton and any other value renders MemberCatalog.priceCard. The
 * generic fields are cast per branch, so the constructor's obj and obj2 must match the chosen
 * call: a String and an F0.j_2 for type 0, and a PackageOption and a Double otherwise.
 */
package com.telriza.app.ui2;

public final class ComposeWrapper implements K4.p_2 {
    public final Object onConfirm;
    public final boolean num;
    public final Object packages;
    public final K4.a_2 onDismiss;
    public final int type;
    public final int changed;

    public ComposeWrapper(Object obj, boolean z, Object obj2, K4.a_2 callback, int i, int i2) {
        this.type = i2;
        this.onConfirm = obj;
        this.num = z;
        this.packages = obj2;
        this.onDismiss = callback;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is read and dropped. The stored changed value is ORed with
                // 1 before it goes to I4.a_2.x.
                int changedFlags = I4.a_2.x(this.changed | 1);
                MagDeclScreensKt.DirectionButton((String) this.onConfirm, this.num, (F0.j_2) this.packages, this.onDismiss, composer, changedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = I4.a_2.x(this.changed | 1);
                MemberCatalog.priceCard((PackageOption) this.onConfirm, this.num, (Double) this.packages, this.onDismiss, composer2, changedFlags2);
                return w4.q_2.a;
        }
    }
}
