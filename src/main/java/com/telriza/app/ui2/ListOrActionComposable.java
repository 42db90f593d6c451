/*
 * Replays one of two stored calls when i runs. Kind 0, set by the four-action constructor, calls
 * V4ScreensCKt.OrientationMenu. Kind 1, set by the String and List constructor, calls
 * ArchiveScreens.TitledList. text, items and modifier are Object fields holding actions in kind 0
 * and a String, a List and a modifier in kind 1.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ListOrActionComposable implements K4.p_2 {
    public final int kind;
    public final K4.a_2 onClick;
    public final int flags;
    public final Object text;
    public final Object items;
    public final Object modifier;

    /**
     * onClick takes the first action, and text, items and modifier take the next three in order,
     * so OrientationMenu receives them in constructor order.
     */
    public ListOrActionComposable(K4.a_2 noArgFunction, K4.a_2 noArgFunction2, K4.a_2 noArgFunction3, K4.a_2 noArgFunction4, int i) {
        this.kind = 0;
        this.onClick = noArgFunction;
        this.text = noArgFunction2;
        this.items = noArgFunction3;
        this.modifier = noArgFunction4;
        this.flags = i;
    }

    public ListOrActionComposable(String str, List list, F0.j_2 modifier, K4.a_2 noArgFunction, int i) {
        this.kind = 1;
        this.text = str;
        this.items = list;
        this.modifier = modifier;
        this.onClick = noArgFunction;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Number) obj2).intValue();
                V4ScreensCKt.OrientationMenu(this.onClick, (K4.a_2) this.text, (K4.a_2) this.items, (K4.a_2) this.modifier, composer, I4.a_2.x(this.flags | 1));
                break;
            // Only kind 1 arrives here, since kind is final and set only by the two constructors.
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Number) obj2).getClass();
                ArchiveScreens.TitledList((String) this.text, (List) this.items, (F0.j_2) this.modifier, this.onClick, composer2, I4.a_2.x(this.flags | 1));
                break;
        }
        return w4.q_2.a;
    }
}
