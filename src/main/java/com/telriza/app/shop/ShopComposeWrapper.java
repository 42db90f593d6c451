/*
 * Replays one of seven composable calls, chosen by kind, passing two stored objects, the given
 * composer and converted flags. The same fields carry different types for each kind, so every
 * branch casts first and second to what its target needs. A value of the wrong type for the kind
 * throws ClassCastException when i runs.
 */
package com.telriza.app.shop;

import com.telriza.app.rtk.session.SessionHint;
import com.telriza.app.ui2.ButtonsKt;
import com.telriza.app.ui2.LabelsKt;
import com.telriza.app.ui2.MallScreensKt;
import com.telriza.app.ui2.SessionViewsKt;

import java.util.AbstractList;

public final class ShopComposeWrapper implements K4.p_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public ShopComposeWrapper(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Takes the same values as the other constructor in a different order and types first as a
     * K4.a_2. It fits only kinds whose branch reads first as a K4.a_2: 0, 1, 3 and 4.
     */
    public ShopComposeWrapper(Object second, K4.a_2 first, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerObject;
        // Every branch sets the lowest bit of changed before I4.a_2.x converts it.
        switch (kind) {
            case 0:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    ShopWidgetsKt.ActionContent((K4.a_2) this.first, (K4.q_2) this.second, composer, flags);
                    return w4.q_2.a;
                }
            case 1:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    ShopWidgetsKt.TextAction((String) this.second, (K4.a_2) this.first, composer, flags);
                    return w4.q_2.a;
                }
            case 2:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    ShopSelectorsKt.OptionSelector((ShopOption) this.first, (K4.l_2) this.second, composer, flags);
                    return w4.q_2.a;
                }
            case 3:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    SessionViewsKt.SessionHintCard((SessionHint) this.second, (K4.a_2) this.first, composer, flags);
                    return w4.q_2.a;
                }
            case 4:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    K4.a_2 onClick = (K4.a_2) this.first;
                    // BackButton and Label take the flags first and the composer last, unlike the
                    // other targets here.
                    ButtonsKt.BackButton(flags, (F0.j_2) this.second, onClick, composer);
                    return w4.q_2.a;
                }
            case 5:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    String text = (String) this.first;
                    LabelsKt.Label(flags, (F0.j_2) this.second, text, composer);
                    return w4.q_2.a;
                }
            // Kinds 6 and above, and negative kinds, all draw a TagList. For these, first must be
            // a String and second an AbstractList.
            default:
                {
                    int flags = I4.a_2.x(this.changed | 1);
                    AbstractList tags = (AbstractList) this.second;
                    MallScreensKt.TagList((String) this.first, tags, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
