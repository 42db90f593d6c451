/*
 * Forwards the two arguments of i to one of four screen functions, chosen by mode. The first
 * constructor always sets mode 2 and stores four K4.a_2 values in order. The second constructor
 * takes the mode as its last argument and stores its first three arguments out of order. Each
 * branch casts the first argument to t0.k_2 and checks that the second is an Integer. It then sets
 * the low bit of flags, passes it through I4.a_2.x and calls the target.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.NoteDialogs;
import com.telriza.app.ui2.TextBlocks;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopDispatchLambda implements K4.p_2 {
    public final int mode;
    public final Object first;
    public final int flags;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShopDispatchLambda(K4.a_2 function0, K4.a_2 function02, K4.a_2 function03, K4.a_2 function04, int i) {
        this.mode = 2;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.fourth = function04;
        this.flags = i;
    }

    /**
     * Here obj goes to second, obj2 to third, obj3 to first, obj4 to fourth and i2 becomes the
     * mode. For example, mode 1 later reads second and third as the two strings passed to
     * NoteEditDialog, so callers must give them as obj and obj2.
     */
    public ShopDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.mode = i2;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                t0.k_2 k = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int x = I4.a_2.x(this.flags | 1);
                SkuSheet.showSkuSheet((ProductDetail) this.second, (PurchaseOption) this.third, (K4.a_2) this.first, (K4.p_2) this.fourth, k, x);
                return w4.q_2.a;
            case 1:
                t0.k_2 k2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int x2 = I4.a_2.x(this.flags | 1);
                String d = (String) this.second;
                String e = (String) this.third;
                NoteDialogs.NoteEditDialog(x2, (K4.a_2) this.first, (K4.l_2) this.fourth, d, e, k2);
                return w4.q_2.a;
            case 2:
                t0.k_2 k3 = (t0.k_2) obj;
                ((Integer) obj2).getClass();
                int x3 = I4.a_2.x(this.flags | 1);
                K4.a_2 function0 = (K4.a_2) this.third;
                K4.a_2 function02 = (K4.a_2) this.fourth;
                V4ScreensDHubKt.showSurfaceContent((K4.a_2) this.first, (K4.a_2) this.second, function0, function02, k3, x3);
                return w4.q_2.a;
            // Every mode other than 0, 1 or 2 lands here, and all four fields are cast to String.
            default:
                t0.k_2 k4 = (t0.k_2) obj;
                ((Integer) obj2).getClass();
                int x4 = I4.a_2.x(this.flags | 1);
                TextBlocks.showTextBlock((String) this.second, (String) this.third, (String) this.first, (String) this.fourth, k4, x4);
                return w4.q_2.a;
        }
    }
}
