/*
 * Replays one of two composable calls depending on kind: an ItemRow for a ShopItem or an OrderCard
 * for a ShopOrder. Each gets the stored selected flag, the given composer and converted flags. The
 * constructor picks the kind, so each branch's casts match the stored types.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.ShopOrder;
import com.telriza.app.ui2.OrderCardsKt;

import java.util.List;

public final class ShopItemInvoker implements K4.p_2 {
    public final int kind;
    public final Object subject;
    public final boolean selected;
    public final Object extra;
    /**
     * Typed as w4.c_2 so it can hold a K4.q_2 for OrderCard or a K4.a_2 for ItemRow.
     */
    public final w4.c_2 secondAction;
    /**
     * A K4.a_2 in both kinds; ItemRow receives it third and OrderCard receives it last.
     */
    public final K4.a_2 action;
    public final int changed;

    public ShopItemInvoker(ShopOrder subject, boolean selected, List extra, K4.q_2 secondAction, K4.a_2 action,
            int changed) {
        this.kind = 1;
        this.subject = subject;
        this.selected = selected;
        this.extra = extra;
        this.secondAction = secondAction;
        this.action = action;
        this.changed = changed;
    }

    public ShopItemInvoker(ShopItem subject, boolean selected, K4.a_2 action, K4.a_2 extra, K4.a_2 secondAction,
            int changed) {
        this.kind = 0;
        this.subject = subject;
        this.selected = selected;
        this.action = action;
        this.extra = extra;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    t0.k_2 composer = (t0.k_2) composerObject;
                    int flags = I4.a_2.x(this.changed | 1);
                    ShopWidgetsKt.ItemRow((ShopItem) this.subject, this.selected, this.action, (K4.a_2) this.extra,
                            (K4.a_2) this.secondAction, composer, flags);
                    return w4.q_2.a;
                }
            // Taken for kind 1 and for any kind other than 0. As in the other branch, the lowest
            // bit of changed is set before I4.a_2.x.
            default:
                {
                    t0.k_2 composer = (t0.k_2) composerObject;
                    int flags = I4.a_2.x(this.changed | 1);
                    OrderCardsKt.OrderCard((ShopOrder) this.subject, this.selected, (List) this.extra,
                            (K4.q_2) this.secondAction, this.action, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
