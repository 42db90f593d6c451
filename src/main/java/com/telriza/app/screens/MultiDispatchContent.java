/*
 * One class standing in for three calls, chosen by mode: 0 calls V4ScreensDHubKt.ShowSlotContent,
 * 1 calls RikeDetailScreensKt.PillarLabel, and any other value calls
 * RikeScreenComposables.PalaceGrid. The four object fields hold different types per mode and are
 * cast only on invoke. A mismatch therefore surfaces as a ClassCastException then, not at
 * construction.
 */
package com.telriza.app.screens;

import java.util.List;

public final class MultiDispatchContent implements I4.p_2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int flags;

    /**
     * Mode is the last parameter and flags the one before it. The four objects come first, in the
     * order the chosen call receives them.
     */
    public MultiDispatchContent(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.mode = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.mode;
        switch (i) {
            case 0:
                u0.k_2 composer = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int changed = u0.p1_2.b(this.flags | 1);
                Object obj3 = this.third;
                Object obj4 = this.fourth;
                V4ScreensDHubKt.ShowSlotContent((I4.a_2) this.first, (I4.a_2) this.second, (I4.a_2) obj3, (I4.a_2) obj4, composer, changed);
                break;
            case 1:
                u0.k_2 composer2 = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int changed2 = u0.p1_2.b(this.flags | 1);
                // Mode 1 expects three strings and a G0.j_2. Mode 2 expects a List, two strings
                // and an I4.l_2. Mode 0 expects four I4.a_2.
                RikeDetailScreensKt.PillarLabel((String) this.first, (String) this.second, (String) this.third, (G0.j_2) this.fourth, composer2, changed2);
                break;
            default:
                u0.k_2 composer3 = (u0.k_2) obj;
                ((Number) obj2).intValue();
                int changed3 = u0.p1_2.b(this.flags | 1);
                RikeScreenComposables.PalaceGrid((List) this.first, (String) this.second, (String) this.third, (I4.l_2) this.fourth, composer3, changed3);
                break;
        }
        return u4.q_2.a;
    }
}
