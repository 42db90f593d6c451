/*
 * Takes a Double direction, applies it across ten shared MutableState holders through
 * DestinyScreensKt.applyDirection, then hides a dialog by setting the eleventh state to false.
 * Unlike OrientationChangeHandler, the value goes through with no adjustment for the current
 * target. The states belong to the caller and are only referenced here, so every write lands in
 * the caller's Compose state.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelValueHandler implements Function1 {
    public final MutableState trueHeading;
    public final MutableState magneticHeading;
    public final MutableState orientation;
    public final MutableState tilt;
    public final MutableState zoom;
    public final MutableState mode;
    public final MutableState range;
    public final MutableState offset;
    public final MutableState centerX;
    public final MutableState centerY;
    public final MutableState visible;

    /**
     * Parameter names differ from field names: panValue is stored in orientation, tabIndex in
     * mode, outZone in range, inZone in offset, targetX in centerY and dialogVisible in visible.
     */
    public PanelValueHandler(MutableState heading, MutableState magneticHeading, MutableState panValue, MutableState tiltValue, MutableState zoomValue, MutableState tabIndex, MutableState outZone, MutableState inZone, MutableState centerX, MutableState targetX, MutableState dialogVisible) {
        this.trueHeading = heading;
        this.magneticHeading = magneticHeading;
        this.orientation = panValue;
        this.tilt = tiltValue;
        this.zoom = zoomValue;
        this.mode = tabIndex;
        this.range = outZone;
        this.offset = inZone;
        this.centerX = centerX;
        this.centerY = targetX;
        this.visible = dialogVisible;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The argument must be a non-null Double; a null fails on unboxing with a
        // NullPointerException, and any other type with a ClassCastException.
        double d = (Double) p1;
        MutableState mutableState = this.trueHeading;
        MutableState mutableState2 = this.magneticHeading;
        MutableState mutableState3 = this.orientation;
        MutableState mutableState4 = this.tilt;
        MutableState mutableState5 = this.zoom;
        MutableState mutableState6 = this.mode;
        MutableState mutableState7 = this.range;
        MutableState mutableState8 = this.offset;
        MutableState mutableState9 = this.centerX;
        MutableState mutableState10 = this.centerY;
        MutableState mutableState11 = this.visible;
        DestinyScreensKt.applyDirection(mutableState, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, d);
        // Hiding comes after the direction is applied, so the dialog closes only once
        // applyDirection has returned without throwing.
        mutableState11.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
