/*
 * invoke forwards the four captured values to TabChip in their stored order, with the composer,
 * and returns Unit.INSTANCE.
 */
package com.telriza.app.openvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u0.k_2;
import u0.p1_2;

/**
 * Recomposition lambda for VideoPlayerLauncher.TabChip with its captured arguments.
 */
public final class ParamsLambda implements Function2 {
    public final String name;
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    public ParamsLambda(String name, boolean flag, Function0 action, int changed) {
        this.name = name;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument throws here before TabChip runs; the number itself
        // is discarded.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).intValue();
        // changed | 1 turns on the lowest bit, so flags of 4 become 5, and 5 stays 5.
        VideoPlayerLauncher.TabChip(this.name, this.flag, this.action, composer, p1_2.b(this.changed | 1));
        return Unit.INSTANCE;
    }
}
