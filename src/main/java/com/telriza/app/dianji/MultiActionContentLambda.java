/*
 * Two-argument content callback that dispatches on kind to one of six screen functions. Each call
 * receives the stored first and second objects cast to the types that function needs, the u0.k_2
 * argument, and flags with bit 0 set through u0.p1_2.b. Kinds 0 to 4 go to DjToast, CoachOverlay,
 * ShopItemCard, ConnectScreen and TrigramCell, and every other kind goes to GoodOmenSection. The
 * casts are not checked at construction, so a kind paired with objects of the wrong types fails
 * with ClassCastException only when the callback runs.
 */
package com.telriza.app.dianji;

import com.telriza.app.onboarding.OnboardingScreen;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.shop.ShopProductCard;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.BaziScreenKt;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.DimensionScaler;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.TrigramData;

public final class MultiActionContentLambda implements I4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * General constructor: the caller chooses kind and must supply first and second of the types
     * that case casts them to.
     */
    public MultiActionContentLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Always builds kind 3; the piece id is stored in first and the NavActions in second, the
     * reverse of the parameter order.
     */
    public MultiActionContentLambda(NavActions nav, String pieceId, int flags) {
        this.kind = 3;
        this.second = nav;
        this.first = pieceId;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int flags = this.flags;
        int kind = this.kind;
        u0.k_2 p02 = (u0.k_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                I4.a_2 onRetry = (I4.a_2) this.second;
                DianjiReadPartsKt.DjToast((String) this.first, onRetry, p02, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            }
            case 1: {
                NavActions onClose = (NavActions) this.second;
                OnboardingScreen.CoachOverlay((PageId) this.first, onClose, p02, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            }
            case 2: {
                I4.a_2 onAdd = (I4.a_2) this.second;
                ShopComposables.ShopItemCard((ShopProductCard) this.first, onAdd, p02, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            }
            case 3:
                // ConnectScreen takes its flags first and the composer last, unlike the other
                // cases.
                ConnectScreenKt.ConnectScreen(u0.p1_2.b(flags | 1), (NavActions) this.second, (String) this.first, p02);
                return u4.q_2.a;
            case 4:
                BaziScreenKt.TrigramCell((TrigramData.DirectionStar) this.first, (G0.j_2) this.second, p02, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
            default:
                AlmanacScreen.GoodOmenSection((almanac.F_2) this.first, (DimensionScaler) this.second, p02, u0.p1_2.b(flags | 1));
                return u4.q_2.a;
        }
    }
}
