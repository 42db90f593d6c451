package com.telriza.app.screens;

import com.telriza.app.camera.CameraResultHolder;

public final class CameraCompassAction implements I4.a_2 {
    public final long $recordId;
    public final NavActions $nav;
    public final u0.n0_2 $saved;

    public CameraCompassAction(long j2, NavActions nav, u0.n0_2 saved) {
        this.$recordId = j2;
        this.$nav = nav;
        this.$saved = saved;
    }

    /**
     * The target id and the callback are both set, with the same record id, before the camera page
     * is pushed.
     */
    @Override
    public final Object a() {
        this.$saved.setValue(Boolean.FALSE);
        CameraResultHolder.setTargetRecordId(this.$recordId);
        CameraResultHolder.setOnResult(new CameraSaveCallback(this.$recordId));
        this.$nav.getPush().b(PageId.CAMERA_COMPASS);
        return u4.q_2.a;
    }
}
