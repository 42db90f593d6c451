/*
 * invoke forwards the two captured strings, the int and the G0.j_2 value to CoverImage with the
 * composer, then returns Unit.INSTANCE.
 */
package com.telriza.app.openvideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;
import u0.p1_2;

/**
 * Recomposition lambda for VideoPlayerLauncher.CoverImage with its captured arguments.
 */
public final class TwoStringLambda implements Function2 {
    public final int value;
    public final String left;
    public final String right;
    public final int changed;
    public final G0.j_2 modifier;

    /**
     * The fields are declared in another order, but the constructor takes value third and modifier
     * fourth, the order CoverImage receives them.
     */
    public TwoStringLambda(String left, String right, int value, G0.j_2 modifier, int changed) {
        this.left = left;
        this.right = right;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only getClass is called on the second argument, so a null throws NullPointerException
        // and a non-Integer throws ClassCastException; the number is otherwise unused.
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        // changed | 1 turns on the lowest bit; flags of 0 become 1.
        VideoPlayerLauncher.CoverImage(this.left, this.right, this.value, this.modifier, composer, p1_2.b(this.changed | 1));
        return Unit.INSTANCE;
    }
}
