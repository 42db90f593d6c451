package com.telriza.app.camera;

/**
 * Publishes captured bytes together with the zoom level and name that were fixed when this
 * callback was built.
 */
public final class PhotoCaptureCallback implements I4.l_2 {
    public final float zoomLevel;
    public final String name;
    public final u0.n0_2 bytesState;
    public final u0.n0_2 zoomState;
    public final u0.n0_2 nameState;

    public PhotoCaptureCallback(float zoomLevel, String name, u0.n0_2 bytesState, u0.n0_2 zoomState, u0.n0_2 nameState) {
        this.zoomLevel = zoomLevel;
        this.name = name;
        this.bytesState = bytesState;
        this.zoomState = zoomState;
        this.nameState = nameState;
    }

    @Override
    public final Object b(Object obj) {
        byte[] bytes = (byte[]) obj;
        // A null result leaves all three states untouched. The error path in BitmapJpegCallback
        // delivers exactly that null.
        if (bytes != null) {
            bytesState.setValue(bytes);
            zoomState.setValue(Float.valueOf(zoomLevel));
            nameState.setValue(name);
        }
        return u4.q_2.a;
    }
}
