/*
 * Renders one selectable entry on each call to i, chosen by kind. Kind 0 casts payload to Project
 * and draws AddBuildingDialogKt.selectableItemCard; any other kind casts payload to String and
 * draws ComposeWidgets.showOptionItem.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.Project;

public final class ChoiceCallback implements K4.p_2 {
    public final int kind;
    public final Object payload;
    public final boolean enabled;
    public final K4.a_2 action;
      public final int flags;
    /**
     * kind is passed last and must match the payload type, or the cast in i throws
     * ClassCastException. flags reaches the renderer with bit 0 set, so 2 becomes 3.
     */
    public ChoiceCallback(Object payload, boolean enabled, K4.a_2 action, int flags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.enabled = enabled;
        this.action = action;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        int i = this.kind;
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        switch (i) {
        case 0:
        AddBuildingDialogKt.selectableItemCard(
                (Project) this.payload, this.enabled, this.action, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        default:
        ComposeWidgets.showOptionItem(
                (String) this.payload, this.enabled, this.action, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        }
   }
}
