/*
 * Wraps another K4.a_2 so it can be handed over wherever a K4.a_2 is wanted; c runs it exactly
 * once and returns w4.q_2.a. Every branch of the switch does the same thing, including the default
 * for kinds outside 0 to 15, so the stored kind does not change behaviour. The wrapped action must
 * be non-null or c throws NullPointerException.
 */
package com.telriza.app.dist;

public final class DelegatingActionB implements K4.a_2 {

    /**
     * Only chooses a switch branch, and all branches are identical.
     */
    public final int kind;
    public final K4.a_2 inner;


    public DelegatingActionB(K4.a_2 inner, int kind) {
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
            case 14:
                action.c();
                return unit;
            case 15:
                action.c();
                return unit;
            default:
                action.c();
                return unit;
        }

    }
}
