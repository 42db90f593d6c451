/*
 * Closes a dialog and opens the compass camera page for one record, first storing the record id
 * and a PhotoSaver for that id in CameraCallbackHolder.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import com.telriza.app.camera.CameraCallbackHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraCompassAction implements Function0 {
    public final long origId;

    public final NavigationActions face;

    public final MutableState open;

    public CameraCompassAction(long origId, NavigationActions face, MutableState open) {
        this.origId = origId;
        this.face = face;
        this.open = open;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.open.setValue(Boolean.FALSE);
        // Id and result callback are registered before navigate, so both are already set when the
        // camera page is pushed.
        CameraCallbackHolder.setTargetRecordId(origId);
        CameraCallbackHolder.setOnResult(new PhotoSaver(origId));
        this.face.getPush().navigate(AppPage.CAMERA_COMPASS);
        return Unit.INSTANCE;
    }
}
