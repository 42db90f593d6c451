/*
 * Holds an untyped argument and, when i runs, casts it to the type required by one of five
 * composables picked by variant. It then renders that composable with the composer and the changed
 * value with its lowest bit set. An argument that does not fit its variant compiles but fails at
 * render time.
 */
package com.telriza.app.shop;

import I4.p_2;
import com.telriza.app.liqi.SanliaoZaokou;
import com.telriza.app.luopanapi.PaipanQimenChart;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.RikeSchoolsScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import almanac.i_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; variant picks the composable and the argument's type.
public final class ShopCommandDispatcher implements p_2 {
    /**
     * 0 is ProductSpecs with ShopProductDetail, 1 is showAnalysis with SanliaoZaokou, 2 is
     * chartHeader with String, 3 is showChartInfo with PaipanQimenChart, and any other value is
     * SchoolCard with i_2.
     */
    public final int variant;
    public final Object argument;
    public final int changed;

    public ShopCommandDispatcher(int changed, int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        int flags;
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                flags = p1_2.b(this.changed | 1);
                ShopProductScreenKt.ProductSpecs((ShopProductDetail) this.argument, composer, flags);
                break;
            case 1:
                flags = p1_2.b(this.changed | 1);
                V4ScreensDHubKt.showAnalysis((SanliaoZaokou) this.argument, composer, flags);
                break;
            case 2:
                flags = p1_2.b(this.changed | 1);
                // A null argument passes this String cast, as it does every reference cast in this
                // switch.
                V4ScreensDHubKt.chartHeader((String) this.argument, composer, flags);
                break;
            case 3:
                flags = p1_2.b(this.changed | 1);
                PaipanScreenKt.showChartInfo((PaipanQimenChart) this.argument, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                RikeSchoolsScreensKt.SchoolCard((i_2) this.argument, composer, flags);
                break;
        }
        return q_2.a;
    }
}
