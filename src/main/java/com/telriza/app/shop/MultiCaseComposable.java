/*
 * Repeats one of five composable calls, chosen by kind, casting two stored Object values to the
 * parameter types that call needs. The fields $rtkStatus and $tag are general slots. Case 0 reads
 * them as a ShopProductCard and a callback, case 1 as a String and a w4.j_2, case 2 as two
 * Strings, case 3 as a v4.F_2 and a ZejiPanelData, and any other kind as a q4.b_2 and a callback.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.MapUtilsKt;
import com.telriza.app.ui2.PointPickScreenKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;
import com.telriza.app.ui2.ZejiPanelData;
import com.telriza.app.ui2.ZejiScreensKt;

public final class MultiCaseComposable implements K4.p_2 {
    public final int kind;
    public final Object $rtkStatus;
    public final Object $tag;
    public final int $$changed;

    /**
     * The argument order differs from the field order: changed comes first and kind second. A kind
     * that does not match the object types only fails at the cast inside i.
     */
    public MultiCaseComposable(int changed, int kind, Object rtkStatus, Object tag) {
        this.kind = kind;
        this.$rtkStatus = rtkStatus;
        this.$tag = tag;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        // Kinds above 3 and all negative kinds reach RtkStatusCard. Each branch sets bit 0 of the
        // stored changed bits and maps them through I4.a_2.x before its call.
        switch (kind) {
            case 0:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    MallAddressScreenKt.ProductCard((ShopProductCard) this.$rtkStatus, (K4.a_2) this.$tag, composer, flags);
                    return w4.q_2.a;
                }
            case 1:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    PointPickScreenKt.ColorTag((String) this.$rtkStatus, (w4.j_2) this.$tag, composer, flags);
                    return w4.q_2.a;
                }
            case 2:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    MapUtilsKt.InfoRow((String) this.$rtkStatus, (String) this.$tag, composer, flags);
                    return w4.q_2.a;
                }
            case 3:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    ZejiScreensKt.MainBox((v4.F_2) this.$rtkStatus, (ZejiPanelData) this.$tag, composer, flags);
                    return w4.q_2.a;
                }
            default:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    V4ScreensSurveyKt.RtkStatusCard((q4.b_2) this.$rtkStatus, (K4.a_2) this.$tag, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
