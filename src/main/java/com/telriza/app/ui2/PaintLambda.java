/*
 * Re-invokes AlmanacScreens.CellContent with a DivinationResult, a ScreenScale and a float
 * captured at construction. The Composer comes from the first argument, and the second argument is
 * ignored.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaintLambda implements Function2 {
    public final float AllFlags;
    public final ScreenScale sessionState;
    public final int AppContext;
    public final DivinationResult launchedStartTime;

    public PaintLambda(DivinationResult divinationResult, ScreenScale screenScale, float f, int n) {
        this.launchedStartTime = divinationResult;
        this.sessionState = screenScale;
        this.AllFlags = f;
        this.AppContext = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // In this class the float sits in AllFlags and the changed bits in AppContext. Only
        // AppContext is ORed with 1; for example, 2 becomes 3.
        int n = this.AppContext;
        int n3 = I4.a_2.x(n | 1);
        AlmanacScreens.CellContent(
            this.launchedStartTime, this.sessionState, this.AllFlags, composer, n3);
        return Unit.INSTANCE;
    }
}
