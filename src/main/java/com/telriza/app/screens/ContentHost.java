/*
 * Captures a XuankongCell with its label, enabled and selected state, style, modifier and flags.
 * Each call of i passes all of these, together with the composer, to
 * V4ScreensDHubKt.drawRecordRow.
 */
package com.telriza.app.screens;

import com.telriza.app.xuankong.XuankongCell;

public final class ContentHost implements I4.p_2 {
    public final int style;
    public final int changedFlags;
    public final boolean enabled;
    public final boolean selected;
    public final String label;
    public final XuankongCell device;
    public final G0.j_2 modifier;


    public ContentHost(XuankongCell device, String label, boolean enabled, boolean selected, int style, G0.j_2 modifier, int changedFlags) {
        this.device = device;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.style = style;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before u0.p1_2.b, so flags 4 become 5. The Integer argument is read and its
        // value ignored, but it must be an Integer or the cast fails.
        int updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        V4ScreensDHubKt.drawRecordRow(this.device, this.label, this.enabled, this.selected, this.style, this.modifier, composer, updatedFlags);
        return u4.q_2.a;
    }
}
