/*
 * Takes a captured photo as a byte array and, when it is non-null, writes it into three states:
 * the bytes, plus the scale and label fixed at construction. The three states therefore always
 * change together, and the method always returns w4.q_2.a.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoResultHandler implements Function1 {
    public final float scale;
    public final String label;
    public final MutableState bytesState;
    public final MutableState scaleState;
    public final MutableState labelState;

    public PhotoResultHandler(float scale, String label, MutableState bytesState, MutableState scaleState, MutableState labelState) {
        this.scale = scale;
        this.label = label;
        this.bytesState = bytesState;
        this.scaleState = scaleState;
        this.labelState = labelState;
    }

    @Override
        public final Object invoke(Object object) {
            byte[] it = (byte[]) object;
            // A null array leaves all three states exactly as they were.
            if (it != null) {
                int i = CameraCompassScreenKt.STATE_KEY;
                bytesState.setValue(it);
                scaleState.setValue(scale);
                labelState.setValue(label);
            }
            return Unit.INSTANCE;
        }
}
