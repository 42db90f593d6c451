/*
 * Calls one of seven composables picked by kind, each taking the two stored objects, the composer
 * from the first argument and I4.a_2.x of changed with bit 0 set. The fields first and second are
 * plain Object fields cast in each branch, so a caller must pair each kind with the types its
 * branch expects or i throws ClassCastException.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AlmanacScreens;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.CoordinateUiKt;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.MemberCatalog;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopDialogComposeLambda implements K4.p_2 {
    public final int kind;
    public final Object second;
    public final int changed;
    public final Object first;

    /**
     * Trusts the caller's kind: values 0 to 5 select a named branch, and anything else renders
     * ComposeWidgets.ratingChip with a String and a LuckyRange.
     */
    public ShopDialogComposeLambda(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes kind at 1, the NavCopyButtons branch; its parameters list second before first, and
     * that branch passes second as the first argument of NavCopyButtons, so swapping them swaps
     * the two buttons' actions.
     */
    public ShopDialogComposeLambda(K4.a_2 second, K4.a_2 first, int changed) {
        this.kind = 1;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        switch (kindValue) {
            case 0: {
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showAdCard((com.telriza.app.luopanapi.HomeAdDto) this.first, (K4.a_2) this.second, composer, x);
                return w4.q_2.a;
            }
            case 1: {
                int x = I4.a_2.x(changed | 1);
                CoordinateUiKt.NavCopyButtons((K4.a_2) this.second, (K4.a_2) this.first, composer, x);
                return w4.q_2.a;
            }
            case 2: {
                int x = I4.a_2.x(changed | 1);
                V4ScreensDHubKt.showTitledText((String) this.first, (String) this.second, composer, x);
                return w4.q_2.a;
            }
            case 3: {
                int x = I4.a_2.x(changed | 1);
                // Here first must be a Compass and second a String.
                DestinyScreensKt.DestinyDetail((com.telriza.app.liqi.Compass) this.first, (String) this.second, composer, x);
                return w4.q_2.a;
            }
            case 4: {
                int x = I4.a_2.x(changed | 1);
                // first is cast to K4.p_2 and second to K4.l_2 here, so both must be instances of
                // those types rather than data values.
                MemberCatalog.redeemCodeDialog((K4.p_2) this.first, (K4.l_2) this.second, composer, x);
                return w4.q_2.a;
            }
            case 5: {
                int x = I4.a_2.x(changed | 1);
                // Needs a v4.F_2 in first and a ScreenScale in second.
                AlmanacScreens.UnluckyGods((v4.F_2) this.first, (com.telriza.app.ui2.ScreenScale) this.second, composer, x);
                return w4.q_2.a;
            }
            default: {
                int x = I4.a_2.x(changed | 1);
                ComposeWidgets.ratingChip((String) this.first, (com.telriza.app.tfdm.LuckyRange) this.second, composer, x);
                return w4.q_2.a;
            }
        }
    }
}
