/*
 * Renders one of three list-item or dialog composables from a single Binary callback, choosing by
 * the selector given at construction. The stored target is cast to the type the chosen function
 * needs. The stored Nullary callback is passed along unchanged, together with the composer and the
 * flags from BitUtils.updateChangedFlags(changedBits | 1).
 */
package com.telriza.app.legacy;

import app.function.Binary;
import app.function.Nullary;
import app.function.Unary;

import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.shop.OrderComponentsKt;
import com.telriza.app.shop.ShopComposables;

import core.Unit;

import runtime.BitUtils;
import runtime.Composer;

public final class CallbackActionLambda implements Binary {
    public final Nullary callback;
    public final int changedBits;
    public final int selector;
    /**
     * Typed as Object because its real type depends on selector: LegacyCaseDto for 0, Unary for 1
     * and HomeAdDto for any other value. A mismatch throws ClassCastException inside invoke.
     */
    public final Object target;

    public CallbackActionLambda(Object target, Nullary callback, int changedBits, int selector) {
        this.selector = selector;
        this.target = target;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedBit;
        switch (selector) {
            case 0:
                changedBit = BitUtils.updateChangedFlags(changedBits | 1);
                LegacyCaseScreenKt.LegacyCaseItem((LegacyCaseDto) target, callback, composer, changedBit);
                break;
            case 1:
                changedBit = BitUtils.updateChangedFlags(changedBits | 1);
                OrderComponentsKt.showRefundDialog((Unary) target, callback, composer, changedBit);
                break;
            default:
                changedBit = BitUtils.updateChangedFlags(changedBits | 1);
                ShopComposables.ProductItem((HomeAdDto) target, callback, composer, changedBit);
                break;
        }
        return Unit.INSTANCE;
    }
}
