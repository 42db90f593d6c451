/*
 * A no-argument callback that, when run, passes the stored int to the wrapped Function1 and
 * returns Unit.
 */
package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {

    /**
     * Chooses a branch in invoke; both branches pass content to modifier, so its value does not
     * change the outcome.
     */
    public final int classId;
    public final Function1 modifier;

    /** Index handed to the callback when invoked. */
    public final int content;

    /**
     * The arguments come in the order content, classId, then the callback, which differs from the
     * field order.
     */
    public IntCallback(final int content, final int classId, final Function1 modifier) {
        this.classId = classId;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        final int classId = this.classId;
        switch (classId) {
            case 0 -> {
                final Integer value = this.content;
                final Function1 callback = this.modifier;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            default -> {
                final Integer value = this.content;
                final Function1 callback = this.modifier;
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
