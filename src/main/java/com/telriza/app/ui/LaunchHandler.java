/*
 * Wraps a CameraPermissionAction as doLaunch; each triggerLaunch calls its c method once and
 * ignores the return value.
 */
package com.telriza.app.ui;

import com.telriza.app.dianji.CameraPermissionAction;

public final class LaunchHandler {
    public static final int $stable = 0;
    private final K4.a_2<w4.q_2> doLaunch;

    public LaunchHandler(CameraPermissionAction cameraPermissionAction) {
        this.doLaunch = cameraPermissionAction;
    }

    public final void triggerLaunch() {
        this.doLaunch.c();
    }
}
