/*
 * Receives captured image bytes and, when they are non-null, stores them in three Compose states
 * along with the zoom level and name fixed at construction.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoCaptureCallback implements Function1 {
    public final float zoomLevel;
    public final String name;
    public final MutableState bytesState;
    public final MutableState zoomState;
    public final MutableState nameState;

    public PhotoCaptureCallback(float zoomLevel, String name, MutableState bytesState, MutableState zoomState, MutableState nameState) {
        this.zoomLevel = zoomLevel;
        this.name = name;
        this.bytesState = bytesState;
        this.zoomState = zoomState;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte[] bytes = (byte[]) obj;
        // A null argument leaves all three states unchanged, so the previous capture's values
        // remain.
        if (bytes != null) {
            bytesState.setValue(bytes);
            // Zoom and name are the values given when the callback was built, not values read at
            // capture time.
            zoomState.setValue(Float.valueOf(zoomLevel));
            nameState.setValue(name);
        }
        return Unit.INSTANCE;
    }
}
