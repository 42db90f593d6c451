/*
 * Takes a captured photo as a byte array and, when it is non-null, writes it into three states:
 * the bytes, plus the scale and label fixed at construction. The three states therefore always
 * change together, and the method always returns w4.q_2.a.
 */
package com.telriza.app.camera;

public final class PhotoResultHandler implements K4.l_2 {
    public final float scale;
    public final String label;
    public final t0.p0_2 bytesState;
    public final t0.p0_2 scaleState;
    public final t0.p0_2 labelState;

    public PhotoResultHandler(float scale, String label, t0.p0_2 bytesState, t0.p0_2 scaleState, t0.p0_2 labelState) {
        this.scale = scale;
        this.label = label;
        this.bytesState = bytesState;
        this.scaleState = scaleState;
        this.labelState = labelState;
    }

    @Override
        public final Object b(Object object) {
            byte[] it = (byte[]) object;
            // A null array leaves all three states exactly as they were.
            if (it != null) {
                int i = CameraCompassScreenKt.STATE_KEY;
                bytesState.setValue(it);
                scaleState.setValue(scale);
                labelState.setValue(label);
            }
            return w4.q_2.a;
        }
}
