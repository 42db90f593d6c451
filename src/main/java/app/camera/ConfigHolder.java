/*
 * Keeps a reference to one camera handle for later use.
 */
package app.camera;

import cameradevice.CameraHandle;

public final class ConfigHolder {

    public final CameraHandle camera;

    public ConfigHolder(CameraHandle camera2CameraImpl) {
        this.camera = camera2CameraImpl;
    }
}
