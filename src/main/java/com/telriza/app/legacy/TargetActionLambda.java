/*
 * Renders one of three composables for a stored object, choosing by the selector fixed at
 * construction. The target is cast per branch: LegacyResult for selector 0, UserMessageDto for 1
 * and PaipanChart2 for any other value. A target of the wrong type therefore throws
 * ClassCastException when invoked. Every branch passes BitUtils.updateChangedFlags(changedBits |
 * 1) as the flags and returns Unit.INSTANCE.
 */
package com.telriza.app.legacy;

import app.function.Binary;

import com.telriza.app.luopanapi.PaipanChart2;
import com.telriza.app.luopanapi.UserMessageDto;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.ScreensKt;

import core.Unit;

import runtime.BitUtils;
import runtime.Composer;

public final class TargetActionLambda implements Binary {
    public final int changedBits;
    public final int selector;
    public final Object target;

    /**
     * The first int is the flags, the second is the selector, and the target comes last.
     */
    public TargetActionLambda(int i, int i2, Object obj) {
        this.selector = i2;
        this.target = obj;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.selector) {
            case 0:
                int changedBit = BitUtils.updateChangedFlags(this.changedBits | 1);
                LegacyCaseDetailScreenKt.LegacyAnalysisBlock((LegacyResult) this.target, composer, changedBit);
                return Unit.INSTANCE;
            case 1:
                int changedBit2 = BitUtils.updateChangedFlags(this.changedBits | 1);
                ScreensKt.itemCard((UserMessageDto) this.target, composer, changedBit2);
                return Unit.INSTANCE;
            default:
                int changedBit3 = BitUtils.updateChangedFlags(this.changedBits | 1);
                PaipanScreenKt.renderEntryList((PaipanChart2) this.target, composer, changedBit3);
                return Unit.INSTANCE;
        }
    }
}
