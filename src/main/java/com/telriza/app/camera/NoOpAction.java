package com.telriza.app.camera;

/**
 * Every kind returns u4.q_2.a with no other effect. kind only selects an empty branch.
 */
public final class NoOpAction implements I4.a_2 {

    public final int kind;

    public NoOpAction(int kind) {

        this.kind = kind;
    }

    @Override
    public final Object a() {

        switch (kind) {
            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
            default:

        }
        return u4.q_2.a;
    }
}
