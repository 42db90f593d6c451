package com.telriza.app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every kind returns Unit.INSTANCE with no other effect. kind only selects an empty branch.
 */
public final class NoOpAction implements Function0 {

    public final int kind;

    public NoOpAction(int kind) {

        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0:
                break;
            case 1:

                break;
            case 2:

                break;
            default:

        }
        return Unit.INSTANCE;
    }
}
