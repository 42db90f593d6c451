/*
 * Removes the custom cache entry keyed by the current orientation text, then sets the orientation
 * to one of two fixed labels picked by grave. The order matters because the key being removed is
 * the old value.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OrientationToggleAction implements Function0 {
    public final MutableState orientation;
    public final boolean grave;
    public OrientationToggleAction(MutableState orientation, boolean grave) {
        this.grave = grave;
        this.orientation = orientation;
    }
    @Override
    public final Object invoke() {
        CustomCacheHolder2.getCustom().remove((String) this.orientation.getValue());
        MutableState orien = this.orientation;
        orien.setValue(this.grave ? "墓向" : "屋向");
        return Unit.INSTANCE;
    }
}
