/*
 * A one-argument callback chosen by kind. It either draws a compass icon from a stored string or
 * turns an int into a Boolean for a stored callback.
 */
package com.telriza.app.camera;

public final class ResultHandler implements K4.Function1 {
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
                return CameraCompassScreenKt.drawCompassIcon((String) this.target, (O0.e_2) arg);
            default:
                // Only 1 maps to true, while 0, 2 or -1 all give false.
                Boolean enabled = ((Integer) arg).intValue() == 1;
                ((K4.Function1) this.target).invoke(enabled);
                return w4.Unit.INSTANCE;
        }
    }
}
