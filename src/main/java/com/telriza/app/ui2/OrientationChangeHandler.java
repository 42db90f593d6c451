/*
 * Receives a Float azimuth, adjusts it for the DegreeTarget held in the first state, writes the
 * result across the shared states via DestinyScreensKt.applyDirection, then hides a dialog. All
 * eleven MutableState holders belong to the caller and are only referenced here.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OrientationChangeHandler implements Function1 {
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
     * Parameters are stored under other names: panValue goes to orientation, tabIndex to mode,
     * outZone to range, inZone to offset, targetX to centerY and dialogVisible to visible.
     */
    public OrientationChangeHandler(MutableState heading, MutableState magneticHeading, MutableState panValue, MutableState tiltValue, MutableState zoomValue, MutableState tabIndex, MutableState outZone, MutableState inZone, MutableState centerX, MutableState targetX, MutableState dialogVisible) {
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
    public final Object invoke(Object value) {
        float azimuth = (Float) value;
        MutableState headingState = this.trueHeading;
        // The state named trueHeading holds a DegreeTarget, read here to choose the adjustment.
        DegreeTarget degreeTarget = (DegreeTarget) headingState.getValue();
        // SIT turns the azimuth by 180 degrees
        double direction = degreeTarget == DegreeTarget.SIT ? (azimuth + 180.0F) % 360.0F : azimuth;
        DestinyScreensKt.applyDirection(headingState, this.magneticHeading, this.orientation, this.tilt, this.zoom, this.mode, this.range, this.offset, this.centerX, this.centerY, direction);
        // The dialog is hidden only after applyDirection returns.
        this.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
