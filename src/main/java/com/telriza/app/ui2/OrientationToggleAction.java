/*
 * Removes the custom cache entry keyed by the current orientation text, then sets the orientation
 * to one of two fixed labels picked by grave. The order matters because the key being removed is
 * the old value.
 */
package com.telriza.app.ui2;

public final class OrientationToggleAction implements K4.a_2 {
    public final t0.p0_2 orientation;
    public final boolean grave;
    public OrientationToggleAction(t0.p0_2 orientation, boolean grave) {
        this.grave = grave;
        this.orientation = orientation;
    }
    @Override
    public final Object c() {
        CustomCacheHolder2.getCustom().remove((String) this.orientation.getValue());
        t0.p0_2 orien = this.orientation;
        orien.setValue(this.grave ? "墓向" : "屋向");
        return w4.q_2.a;
    }
}
