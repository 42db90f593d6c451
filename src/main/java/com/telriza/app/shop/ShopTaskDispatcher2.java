/*
 * Renders one of seven composables chosen by variant each time i receives a composer, casting the
 * stored argument to that composable's parameter type and passing changed with its lowest bit set.
 * Variant 0 makes the same call as variant 0 of ShopCommandDispatcher. For the array variant,
 * Arrays.copyOf makes a new array on every render, so BasicInfoSection never receives the stored
 * array itself.
 */
package com.telriza.app.shop;

import E0.s_2;
import I4.a_2;
import I4.p_2;
import com.telriza.app.luopanapi.XuankongChart;
import com.telriza.app.screens.AlmanacScreen;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.RikeScreenComposables;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import almanac.F_2;
import almanac.Y_2;
import u0.k_2;
import u0.p1_2;
import u4.i_2;
import u4.q_2;

import java.util.Arrays;

// Recomposition callback; variant picks the composable and the argument's type.
public final class ShopTaskDispatcher2 implements p_2 {
    /**
     * 0 is ProductSpecs, 1 is showAddTypeButton with an a_2, 2 is BasicInfoSection with an i_2
     * array, 3 is DetailCard with XuankongChart, 4 is WeatherSection with F_2, 5 is PositionCard
     * with Y_2, and any other value is showTraverseTable with s_2.
     */
    public final int variant;
    public final Object argument;
    public final int changed;

    public ShopTaskDispatcher2(int changed, int variant, Object argument) {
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
                V4ScreensDHubKt.showAddTypeButton((a_2) this.argument, composer, flags);
                break;
            case 2:
                // With a null argument the cast succeeds, but pairs.length then throws
                // NullPointerException.
                i_2[] pairs = (i_2[]) this.argument;
                QiAnalysisKt.BasicInfoSection(Arrays.copyOf(pairs, pairs.length), composer, p1_2.b(this.changed | 1));
                break;
            case 3:
                flags = p1_2.b(this.changed | 1);
                PaipanScreenKt.DetailCard((XuankongChart) this.argument, composer, flags);
                break;
            case 4:
                flags = p1_2.b(this.changed | 1);
                AlmanacScreen.WeatherSection((F_2) this.argument, composer, flags);
                break;
            case 5:
                flags = p1_2.b(this.changed | 1);
                RikeScreenComposables.PositionCard((Y_2) this.argument, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                SurveyScreensKt.showTraverseTable((s_2) this.argument, composer, flags);
                break;
        }
        return q_2.a;
    }
}
