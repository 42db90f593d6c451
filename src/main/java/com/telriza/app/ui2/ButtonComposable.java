/*
 * Stores a LuopanRecord, a label, an enabled flag and three actions, and replays them into
 * V4ScreensDHubKt.ItemCard whenever i is invoked with a composer.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;

public final class ButtonComposable implements K4.p_2 {
    /**
     * The names icon, onClick, onLongClick and onDoubleClick only mark constructor positions.
     * ItemCard alone decides how each argument is used.
     */
    public final LuopanRecord icon;
    public final String label;
    public final boolean enabled;
    public final K4.a_2 onClick;
    public final K4.a_2 onLongClick;
    public final K4.a_2 onDoubleClick;
    public final int flags;

    public ButtonComposable(LuopanRecord luopanRecord, String str, boolean z, K4.a_2 noArgFunction, K4.a_2 noArgFunction2, K4.a_2 noArgFunction3, int i) {
        this.icon = luopanRecord;
        this.label = str;
        this.enabled = z;
        this.onClick = noArgFunction;
        this.onLongClick = noArgFunction2;
        this.onDoubleClick = noArgFunction3;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        V4ScreensDHubKt.ItemCard(this.icon, this.label, this.enabled, this.onClick, this.onLongClick, this.onDoubleClick, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
