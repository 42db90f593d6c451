/*
 * Defers a single-argument render call. The constructor stores a kind, one target object and the
 * changed flags; i later casts the target to what the selected function needs and calls it with
 * the composer object. Kinds 0 to 4 each name one function, and any other kind calls
 * V4ScreensRikeSchoolsKt.showBaZiTable. i returns w4.q_2.a and checks only that its second
 * argument is an Integer.
 */
package com.telriza.app.dist;

import com.telriza.app.luopanapi.PaipanChart;
import com.telriza.app.shop.ShopHomeScreenKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.RikeQimenScreensKt;
import com.telriza.app.ui2.V4ScreensRikeSchoolsKt;

public final class TargetDispatcher implements K4.p_2 {

    public final int kind;
    /**
     * Declared as Object so one class serves every kind. Its real type must be DistSummary for
     * kind 0, DistWithdrawItem for 1, K4.p_2 for 2, PaipanChart for 3, v4.a0_2 for 4 and v4.J_2
     * otherwise.
     */
    public final Object target;
    public final int changed;


    public TargetDispatcher(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        int flags = this.changed;
        Object value = this.target;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // The stored flags are reused with bit 0 forced on; for example, a stored 6
                // becomes 7 before I4.a_2.x sees it.
                flags = I4.a_2.x(flags | 1);
                DistScreensKt.DistStatsCard((DistSummary) value, (t0.k_2) composer, flags);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                DistWithdrawKt.WithdrawItem((DistWithdrawItem) value, (t0.k_2) composer, flags);
                break;
            case 2:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                // Here the target is itself a K4.p_2, so one dispatcher can be handed in as the
                // content of another.
                ShopHomeScreenKt.showContentBox((K4.p_2) value, (t0.k_2) composer, flags);
                break;
            case 3:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                AlmanacInfoKt.showPaipan((PaipanChart) value, (t0.k_2) composer, flags);
                break;
            case 4:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                RikeQimenScreensKt.PalaceDetails((v4.a0_2) value, (t0.k_2) composer, flags);
                break;
            default:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                V4ScreensRikeSchoolsKt.showBaZiTable((v4.J_2) value, (t0.k_2) composer, flags);
        }

        return unit;
    }
}
