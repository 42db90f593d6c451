/*
 * Draws one of three text composables for a stored string, choosing by the selector given at
 * construction: 0 gives SectionHeader, 1 gives DistanceLabel and any other value gives
 * showCaption. Each branch passes the text, the composer and
 * BitUtils.updateChangedFlags(changedBits | 1), then returns Unit.INSTANCE.
 */
package com.telriza.app.legacy;

import app.function.Binary;

import com.telriza.app.screens.AxisScreens;
import com.telriza.app.screens.QiAnalysisKt;

import core.Unit;

import runtime.BitUtils;
import runtime.Composer;

public final class StringArgActionLambda implements Binary {
    public final int changedBits;
    public final int selector;
    public final String text;

    /**
     * The first int is the flags and the second is the selector. A call such as (s, 0, 1) draws
     * DistanceLabel with flags 0.
     */
    public StringArgActionLambda(String str, int i, int i2) {
        this.selector = i2;
        this.text = str;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, or this cast throws ClassCastException before
        // any branch runs.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                String str = this.text;
                num.intValue();
                int changedBit = BitUtils.updateChangedFlags(this.changedBits | 1);
                LegacyCaseDetailScreenKt.SectionHeader(str, composer, changedBit);
                return Unit.INSTANCE;
            case 1:
                String changedBit2 = this.text;
                num.getClass();
                int n = BitUtils.updateChangedFlags(this.changedBits | 1);
                AxisScreens.DistanceLabel(changedBit2, composer, n);
                return Unit.INSTANCE;
            default:
                String str2 = this.text;
                num.intValue();
                int changedBit3 = BitUtils.updateChangedFlags(this.changedBits | 1);
                QiAnalysisKt.showCaption(str2, composer, changedBit3);
                return Unit.INSTANCE;
        }
    }
}
