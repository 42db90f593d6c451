/*
 * Adapts one of three composable calls to a two-argument callback, with variant picking the
 * target. Payload, enabled and content are forwarded unchanged. The incoming changed value is cast
 * and otherwise ignored; only the stored changedFlags reach the target, with the lowest bit set
 * and passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class DispatchContent implements I4.p_2 {

    public final int variant;
    /**
     * Cast to String for variants 0 and 1 and to RikeDto otherwise, so a payload of the wrong type
     * fails with ClassCastException when i runs.
     */
    public final Object payload;
    public final boolean enabled;
    public final I4.a_2 content;
    public final int changedFlags;



    public DispatchContent(Object payload, boolean enabled, I4.a_2 content, int changedFlags, int variant) {
        this.variant = variant;
        this.payload = payload;
        this.enabled = enabled;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                u0.k_2 composer = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags = u0.p1_2.b(changedFlags | 1);
                AxisScreens.toggleRow((String) payload, enabled, content, composer, updatedFlags);
                return u4.q_2.a;
            case 1:
                u0.k_2 composer2 = (u0.k_2) composerObj;
                ((Integer) changedObj).getClass();
                int updatedFlags2 = u0.p1_2.b(changedFlags | 1);
                LuBanRuler.toggleRow((String) payload, enabled, content, composer2, updatedFlags2);
                return u4.q_2.a;
            // Every variant other than 0 and 1, negatives included, renders the Rike card.
            default:
                u0.k_2 composer3 = (u0.k_2) composerObj;
                ((Integer) changedObj).intValue();
                int updatedFlags3 = u0.p1_2.b(changedFlags | 1);
                RikeScreensKt.RikeItemCard((com.telriza.app.luopanapi.RikeDto) payload, enabled, content, composer3, updatedFlags3);
                return u4.q_2.a;
        }
    }
}
