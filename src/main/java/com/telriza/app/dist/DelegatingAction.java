/*
 * Wraps another K4.a_2; calling c runs the wrapped action once and returns w4.q_2.a. The kind
 * chosen at construction only matters for the value 6, which calls o4.d_2.x before running the
 * wrapped action. Every other kind, including values above 13 or below 0, just forwards the call.
 */
package com.telriza.app.dist;

public final class DelegatingAction implements K4.a_2 {

    public final int kind;
    public final K4.a_2 inner;


    public DelegatingAction(K4.a_2 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object c() {
        Object unit = w4.q_2.a;
        K4.a_2 action = this.inner;
        switch (kind) {
            case 0:
                action.c();
                return unit;
            case 1:
                action.c();
                return unit;
            case 2:
                action.c();
                return unit;
            case 3:
                action.c();
                return unit;
            case 4:
                action.c();
                return unit;
            case 5:
                action.c();
                return unit;
            case 6:
                // Runs before the wrapped action, so whatever this call does is complete when the
                // inner c executes.
                o4.d_2.x();
                action.c();
                return unit;
            case 7:
                action.c();
                return unit;
            case 8:
                action.c();
                return unit;
            case 9:
                action.c();
                return unit;
            case 10:
                action.c();
                return unit;
            case 11:
                action.c();
                return unit;
            case 12:
                action.c();
                return unit;
            case 13:
                action.c();
                return unit;
            default:
                action.c();
                return unit;

        }

    }
}
