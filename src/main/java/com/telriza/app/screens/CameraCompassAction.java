/*
 * Prepares camera capture for one record and then opens the camera compass page. It clears the
 * saved flag and registers the record id and that id's save callback in CameraResultHolder. Only
 * then does it push PageId.CAMERA_COMPASS, so the holder is set before the push.
 */
package com.telriza.app.screens;

import com.telriza.app.camera.CameraResultHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraCompassAction implements Function0 {
    public final long $recordId;
    public final NavActions $nav;
    public final MutableState $saved;

    public CameraCompassAction(long j2, NavActions nav, MutableState saved) {
        this.$recordId = j2;
        this.$nav = nav;
        this.$saved = saved;
    }

    @Override
    public final Object invoke() {
        this.$saved.setValue(Boolean.FALSE);
        CameraResultHolder.setTargetRecordId(this.$recordId);
        CameraResultHolder.setOnResult(CameraSaveCallbackKt.getCameraSaveCallback(this.$recordId));
        this.$nav.getPush().invoke(PageId.CAMERA_COMPASS);
        return Unit.INSTANCE;
    }
}
