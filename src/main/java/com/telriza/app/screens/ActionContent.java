/*
 * Wraps a label, a flag word and a mode so that one two-argument callback can draw either a status
 * label or source tabs. The mode is chosen once, at construction, and read on each call of i.
 */
package com.telriza.app.screens;

public final class ActionContent implements I4.p_2 {
    public final int mode;
    public final String label;
    public final int changedFlags;

    public ActionContent(String label, int changedFlags, int mode) {
        this.mode = mode;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int mode = this.mode;
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        // Mode 0 selects StatusLabel. Every other value, negatives included, falls to SourceTabs.
        switch (mode) {
            case 0:
                int i = u0.p1_2.b(this.changedFlags | 1);
                V4ScreensDHubKt.StatusLabel(this.label, composer, i);
                return u4.q_2.a;
            default:
                int i2 = u0.p1_2.b(this.changedFlags | 1);
                MeasureScreensKt.SourceTabs(this.label, composer, i2);
                return u4.q_2.a;
        }
    }
}
