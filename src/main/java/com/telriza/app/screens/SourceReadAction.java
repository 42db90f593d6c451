/*
 * Zero-argument action that sends one fixed kind of value to a stored callback. Kind 0 passes
 * ConnectionType.USB, kind 1 passes the current CompassState orientation read at call time, and
 * any other kind passes Boolean.FALSE. The callback must therefore accept the value type that
 * matches its kind.
 */
package com.telriza.app.screens;

public final class SourceReadAction implements I4.a_2 {
    public final int kind;
    public final I4.l_2 callback;

    public SourceReadAction(int kind, I4.l_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                ConnectionType connectionType = ConnectionType.USB;
                this.callback.b(connectionType);
                return u4.q_2.a;
            }
            case 1: {
                // The orientation is read when the action runs, not when it is built, so each
                // invocation reports the latest stored value.
                Float orientation = CompassState.getOrientation();
                this.callback.b(orientation);
                return u4.q_2.a;
            }
            default:
                this.callback.b(Boolean.FALSE);
                return u4.q_2.a;
        }
    }
}
