/*
 * Renders one of four text composables for a stored string: kind 0 MessageText, 1 ProductTitle, 2
 * ShowTitleText, and any other kind TitleText. Each gets the composer from i and changed with its
 * lowest bit set through I4.a_2.x, and i then returns w4.q_2.a.
 */
package com.telriza.app.dianji;

import com.telriza.app.shop.ShopProductViewsKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class DjActionLambda implements K4.p_2 {

    public final int kind;

    public final String text;

    public final int changed;

    /**
     * Parameter order differs from field order: the second argument is changed and the third is
     * kind.
     */
    public DjActionLambda(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                DianjiStudyScreensKt.MessageText(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            case 1:
                ShopProductViewsKt.ProductTitle(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            case 2:
                V4ScreensDHubKt.ShowTitleText(this.text, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                int i2 = I4.a_2.x(this.changed | 1);
                HomeScreens.TitleText(this.text, composer, i2);
                return w4.q_2.a;
        }
    }
}
