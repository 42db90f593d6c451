/*
 * One restart callback shape shared by four composables, each taking a single argument plus a
 * Composer and a changed mask. The variant, fixed at construction, picks the target: 0 is
 * showMessage, 1 is ProductDetail, 2 is showWealthPositions, and any other value is
 * renderNoteList. arg is stored as Object and cast on use, so its type must match the variant.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.luopanapi.PaipanDlrChart;
import com.telriza.app.shop.ShopProductDetail;
import com.telriza.app.shop.ShopProductViewsKt;
import com.telriza.app.ui2.AlmanacInfoKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchRecomposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; every value above 2 falls through to renderNoteList.
     */
    public final int variant;
    public final Object arg;
    public final int changed;

    public SwitchRecomposeLambda(int changed, int variant, Object arg) {
        this.variant = variant;
        this.arg = arg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each branch sets bit 0 on the saved mask through updateChangedFlags before delegating;
        // an arg whose type does not match the variant fails here with ClassCastException.
        switch (i) {
            case 0:
                int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DianjiSearchScreenKt.showMessage((String) this.arg, composer, n);
                return Unit.INSTANCE;
            case 1:
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShopProductViewsKt.ProductDetail((ShopProductDetail) this.arg, composer, n2);
                return Unit.INSTANCE;
            case 2:
                int n3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                V4ScreensDHubKt.showWealthPositions((List) this.arg, composer, n3);
                return Unit.INSTANCE;
            default:
                int n4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AlmanacInfoKt.renderNoteList((PaipanDlrChart) this.arg, composer, n4);
                return Unit.INSTANCE;
        }
    }
}
