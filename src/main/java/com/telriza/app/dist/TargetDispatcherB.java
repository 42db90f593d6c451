/*
 * Stores one target object, a kind and the changed flags. Each i call renders that target through
 * one of three functions, passing the composer object and the flags with bit 0 set. Kind 0 expects
 * a DistRewardItem and calls DistScreensKt.OrderItem, kind 1 expects a BandItem, and every other
 * value expects a RikeRepo.RikeContext.
 */
package com.telriza.app.dist;

import com.telriza.app.rike.RikeRepo;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.BandItem;
import com.telriza.app.ui2.LuopanCardsKt;

public final class TargetDispatcherB implements K4.p_2 {

    public final int kind;
    public final Object target;
    public final int changed;


    public TargetDispatcherB(int changed, int kind, Object target) {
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
                // Recomputed on each call from the stored changed value, so repeated calls to i
                // pass the same flags.
                flags = I4.a_2.x(flags | 1);
                DistScreensKt.OrderItem((DistRewardItem) value, (t0.k_2) composer, flags);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                AlmanacInfoKt.drawItemCard((BandItem) value, (t0.k_2) composer, flags);
                break;
            default:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                LuopanCardsKt.rowsCard((RikeRepo.RikeContext) value, (t0.k_2) composer, flags);
        }

        return unit;
    }
}
