/*
 * Forwards one content callback to one of two composables chosen by variant: 0 shows the VIP
 * panel, and any other value shows the decrement button. The changed argument is cast and ignored;
 * the stored flags get their lowest bit set and pass through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class SwitchContent implements I4.p_2 {

    public final int variant;
    public final I4.a_2 content;
    public final int flags;


    /**
     * flags comes first and variant second, unlike the field order.
     */
    public SwitchContent(int flags, int variant, I4.a_2 content) {
        this.variant = variant;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = u0.p1_2.b(flags | 1);
                AxisScreens.showVipPanel(content, composer, updatedFlags);
                return u4.q_2.a;
            default:
                u0.k_2 composer2 = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags2 = u0.p1_2.b(flags | 1);
                V4ScreensDHubKt.showDecrementButton(content, composer2, updatedFlags2);
                return u4.q_2.a;
        }
    }
}
