/*
 * Dispatches one of seven single-argument composables, all fed from one captured payload. kind 0
 * draws a ShopProductCard, 1 a TianxingItem detail, 2 an info line from a String, 3 a PaipanChart
 * card, 4 a RikeContext card, and 5 an item card from a v4.Y_2. Any other kind draws an entry card
 * from a v4.i_2. Every branch ignores the incoming Integer and passes flags with bit 0 set through
 * I4.a_2.x.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.luopanapi.PaipanChart;
import com.telriza.app.rike.RikeContext;
import com.telriza.app.tianxing.TianxingItem;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.DetailCardsKt;
import com.telriza.app.ui2.EntryCardsKt;
import com.telriza.app.ui2.LuopanCardsKt;
import com.telriza.app.ui2.RikeQimenScreensKt;
import com.telriza.app.ui2.ShowDetailsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopRouteAction implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final int flags;
    public final Object payload;

    /**
     * Parameter order is (flags, kind, payload). The runtime type of payload must match the cast
     * in the branch that kind selects, otherwise invoke throws ClassCastException.
     */
    public ShopRouteAction(
            int i,
            int kind,
            Object obj) {
        this.kind = kind;
        payload = obj;
        flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (kind) {
            case 0: {
                Composer composer2 = composer;
                num.intValue();
                // For example, flags 0 becomes I4.a_2.x(1) and flags 8 becomes I4.a_2.x(9). The
                // same step repeats in every branch below.
                int changed = I4.a_2.x(flags | 1);
                ShopProductViewsKt.ProductCard(
                        (ShopProductCard) payload, composer2, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                ShowDetailsKt.TianxingDetail((TianxingItem) payload, composer3, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer4 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                // Only this branch takes a plain String payload; a null String is forwarded to
                // InfoLine as is.
                AlmanacInfoKt.InfoLine((String) payload, composer4, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer5 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                LuopanCardsKt.ChartCard(
                        (PaipanChart) payload, composer5, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer6 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                RikeQimenScreensKt.RikeCard(
                        (RikeContext) payload, composer6, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer7 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                DetailCardsKt.ItemCard(
                        (v4.Y_2) payload, composer7, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 6 and for any unexpected value, such as -1 or 9; all of these cast
            // payload to v4.i_2.
            default: {
                Composer composer8 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                EntryCardsKt.EntryCard(
                        (v4.i_2) payload, composer8, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
