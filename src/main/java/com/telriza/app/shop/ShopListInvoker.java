/*
 * Replays one of five composable calls, chosen by kind, using three stored objects whose types
 * depend on that kind, plus the given composer and converted flags. The two constructors differ in
 * where their second and third arguments land: the first keeps the order, and the second swaps
 * them.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.rike.model.RikeEntry;
import com.telriza.app.ui2.ImageGalleryKt;
import com.telriza.app.ui2.LinksKt;
import com.telriza.app.ui2.PickersKt;
import com.telriza.app.ui2.RikeOptions;
import com.telriza.app.ui2.RikeViewsKt;

import java.util.List;

public final class ShopListInvoker implements K4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    public ShopListInvoker(Object first, Object second, K4.a_2 third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Java picks the other constructor whenever the third argument's static type is K4.a_2.
     * Reaching this swapped order therefore needs a third argument typed more broadly, such as
     * Object.
     */
    public ShopListInvoker(Object first, Object third, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerObject;
        switch (kind) {
            case 0:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    K4.a_2 onConfirm = (K4.a_2) this.third;
                    K4.a_2 onCancel = (K4.a_2) this.second;
                    // ConfirmAction receives third before second, so the callback stored in third
                    // is passed first.
                    ShopWidgetsKt.ConfirmAction((String) this.first, onConfirm, onCancel, composer, flags);
                    return w4.q_2.a;
                }
            case 1:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    ImageGalleryKt.Gallery((List) this.first, (Context) this.second, (K4.a_2) this.third, composer,
                            flags);
                    return w4.q_2.a;
                }
            case 2:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    LinksKt.LinkText((String) this.first, (F0.j_2) this.second, (K4.a_2) this.third, composer, flags);
                    return w4.q_2.a;
                }
            case 3:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    String label = (String) this.first;
                    List options = (List) this.third;
                    // Picker takes the flags first. The label comes from first, the K4.l_2 from
                    // second and the options list from third.
                    PickersKt.Picker(flags, (K4.l_2) this.second, label, options, composer);
                    return w4.q_2.a;
                }
            // Any kind outside 0 to 3 draws RikeContent, with first cast to v4.F_2, third to
            // RikeEntry and second to RikeOptions.
            default:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    RikeViewsKt.RikeContent((v4.F_2) this.first, (RikeEntry) this.third, (RikeOptions) this.second,
                            composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
