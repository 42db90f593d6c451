/*
 * A one-argument callback chosen by kind. It either draws a compass icon from a stored string or
 * turns an int into a Boolean for a stored callback.
 */
package com.telriza.app.camera;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultHandler implements Function1 {
    public final int kind;
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                return CameraCompassScreenKt.drawCompassIcon((String) this.target, (DrawScope) arg);
            default:
                // Only 1 maps to true, while 0, 2 or -1 all give false.
                Boolean enabled = ((Integer) arg).intValue() == 1;
                ((Function1) this.target).invoke(enabled);
                return Unit.INSTANCE;
        }
    }
}
